/*
 * No-argument action that, when run, reports a DeleteFailedImageUploadClick for the failed
 * upload's image id.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ShowSelectionAction extends Lambda implements Function0 {
    public final Function1<ChatScreenEvent, Unit> onEvent;
    public final ChatScreenState.ImageUploadState uploadState;

    public ShowSelectionAction(Function1 function1, ChatScreenState.ImageUploadState.ImageUploadFailed imageUploadFailed) {
        // Arity 0, matching Function0.
        super(0);
        this.onEvent = function1;
        this.uploadState = imageUploadFailed;
    }

    @Override
    public final Object invoke() {
        // The field has the broader ImageUploadState type. The constructor only accepts
        // ImageUploadFailed, so this cast holds and gives access to image.id.
        ChatScreenEvent.DeleteFailedImageUploadClick deleteFailedImageUploadClick = new ChatScreenEvent.DeleteFailedImageUploadClick(((ChatScreenState.ImageUploadState.ImageUploadFailed) this.uploadState).image.id);
        this.onEvent.invoke(deleteFailedImageUploadClick);
        return Unit.INSTANCE;
    }
}
