package unnamed;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * The themed body of a server text row: the message, whether the patient sent it, its place in
 * the group and its holder, handed to ServerTextContent.
 */
public final class ThemedContentBody extends Lambda implements Function2 {
    public final ServerRating message;
    public final boolean isSelf;
    public final BubblePosition bubblePosition;
    public final SearchHandler holder;

    public ThemedContentBody(ServerRating message, boolean isSelf, BubblePosition bubblePosition, SearchHandler holder) {
        super(2);
        this.message = message;
        this.isSelf = isSelf;
        this.bubblePosition = bubblePosition;
        this.holder = holder;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        if ((((Number) obj2).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            ServerTextContentKt.ServerTextContent(this.message, this.isSelf, this.bubblePosition, this.holder, composer, 0);
        }
        return Unit.INSTANCE;
    }
}
