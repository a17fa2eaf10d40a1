/*
 * A no-argument callback. When run, it sends a DeleteFailedBotImageUploadClick event carrying the
 * failed upload's id to the stored handler and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ScopeBlockWrapper extends ArityLambda implements Function0 {
    public final Function1<ChatEvent2, Unit> block;
    public final ChatScreenState.ImageUploadState uploadState;

    public ScopeBlockWrapper(Function1 function1, ChatScreenState.ImageUploadState.Failed failed) {
        super(0);
        this.block = function1;
        this.uploadState = failed;
    }

    @Override
    public final Object invoke() {
        // The cast always holds because the constructor accepts only a Failed upload state.
        this.block.invoke(new ChatEvent2.DeleteFailedBotImageUploadClick(((ChatScreenState.ImageUploadState.Failed) this.uploadState).upload.id));
        return Unit.INSTANCE;
    }
}
