/*
 * Composable content for a local image upload. It turns the upload message into ChatImageData and
 * collects the upload's aspect ratio and sending-failure state. It hands these, the host's image
 * loader and four host-bound helper objects to ImageGroupScreen.render. The enabled flag decides
 * whether the stored AnnotatedString reaches the screen at all.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import androidx.compose.ui.text.AnnotatedString;
import coil.ImageLoader;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ControlsLambda extends Lambda implements Function2 {
    public final LocalUploadMessage state;
    public final BubblePosition viewModel;
    public final boolean enabled;
    public final AnnotatedString onClick;
    public final ViewHolderAdapter host;

    public ControlsLambda(LocalUploadMessage localUploadMessage, BubblePosition bubblePosition, boolean z, AnnotatedString annotatedText, ViewHolderAdapter viewHolderAdapter) {
        super(2);
        this.state = localUploadMessage;
        this.viewModel = bubblePosition;
        this.enabled = z;
        this.onClick = annotatedText;
        this.host = viewHolderAdapter;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Renders unless the flag bits masked by 11 equal 2 and the composer allows skipping; in
        // that case the last output is kept.
        if (((((Number) obj2).intValue() & 11) ^ 2) != 0 || !composer.getSkipping()) {
            LocalUploadMessage localUploadMessage = this.state;
            // Image data is built from the upload message's conversation, local path, download URL
            // and creation time, with the first field null.
            ChatImageData chatImageData = new ChatImageData(null, localUploadMessage.getConversationId(), localUploadMessage.getUpload().getPath(), localUploadMessage.getDownloadUrl(), localUploadMessage.getCreated());
            float aspectRatio = localUploadMessage.getUpload().getAspectRatio();
            boolean z = localUploadMessage.getSendingFailed();
            // When enabled is false, the screen gets null instead of the annotated text.
            AnnotatedString annotatedText = this.enabled ? this.onClick : null;
            ViewHolderAdapter viewHolderAdapter = this.host;
            ImageLoader imageLoader = viewHolderAdapter.imageLoader;
            // Each of the four helper objects wraps the same host with a different integer kind,
            // so their behaviour depends on those classes and kinds.
            DeferredAction6 deferredAction6 = new DeferredAction6(4, viewHolderAdapter);
            DispatchFunction0 dispatchFunction0 = new DispatchFunction0(5, viewHolderAdapter);
            DeferredValue deferredValue = new DeferredValue(3, viewHolderAdapter);
            DeferredCallback deferredCallback = new DeferredCallback(3, viewHolderAdapter);
            // The literals true, false and false are the same on every render from this lambda,
            // while z follows the message's sending-failed state.
            ImageGroupScreen.render(chatImageData, aspectRatio, this.viewModel, true, z, false, false, annotatedText, imageLoader, (Function0) deferredAction6, dispatchFunction0, deferredValue, deferredCallback, composer, 135990280, 0, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
