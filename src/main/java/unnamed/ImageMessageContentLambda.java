/*
 * Composable body that renders an image message bubble. Unless Compose reports nothing changed and
 * the composer is skipping, it builds ChatImageData from the message's attachment key,
 * conversation ID and creation time. It then calls ImageGroupScreen.render with the aspect ratio,
 * bubble position, the search handler's image loader and three action objects bound to that
 * handler.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import coil.ImageLoader;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ImageMessageContentLambda extends Lambda implements Function2 {
    public final SearchHandler state;
    public final ServerImageMessage composer;
    public final BubblePosition content;
    
    public ImageMessageContentLambda(final ServerImageMessage composer, final SearchHandler state,
                                     final BubblePosition content) {
        super(2);
        this.composer = composer;
        this.state = state;
        this.content = content;
    }
    
    @Override
    public final Object invoke(final Object o, final Object o2) {
        final Composer composer = (Composer)o;
        final int intValue = ((Number)o2).intValue();
        // The changed-flags test together with getSkipping lets Compose skip this group when
        // inputs are unchanged. In that case skipToGroupEnd must run so the composer's group
        // position stays balanced.
        if ((intValue & 0xB) != 0x2 || !composer.getSkipping()) {
            final ChatImageData chatImageData = new ChatImageData(this.composer.getAttachmentKey(), this.composer.getConversationId(), null, null, this.composer.getCreated());
            // b is true only for view type 2, a message the current user sent.
            final boolean b = this.composer.getViewType() == 2;
            final SearchHandler state = this.state;
            final ImageLoader imageLoader = state.imageLoader;
            // The action objects are created anew on each composition that is not skipped, each
            // holding a reference to the same handler.
            final DeferredHolderAction imageOptions = new DeferredHolderAction(0, state);
            final IndexedAction thumbnailLoader = new IndexedAction(4, this.state);
            final DeferredHolderAction stateUpdater = new DeferredHolderAction(1, this.state);
            final int n = 148594696;
            final int n2 = 0;
            ImageGroupScreen.render(chatImageData, this.composer.getAspectRatio(), this.content, b, false, false, false, null, imageLoader, imageOptions, thumbnailLoader, stateUpdater, null, composer, n, n2, 4096);
        }
        else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
