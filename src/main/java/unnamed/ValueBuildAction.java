/*
 * No-argument callback that sends the consumer a FeedbackNegativeClick event carrying the rating
 * message's id. The id is read from the message each time the callback runs, not when it is built.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ValueBuildAction extends Lambda implements Function0 {
    public final Function1<ChatEvent2, Unit> consumer;
    public final ChatMessage.RatingMessage provider;

    public ValueBuildAction(Function1 function1, ChatMessage.RatingMessage provider) {
        super(0);
        this.consumer = function1;
        this.provider = provider;
    }

    @Override
    public final Object invoke() {
        this.consumer.invoke(new ChatEvent2.FeedbackNegativeClick(provider.getId()));
        return Unit.INSTANCE;
    }
}
