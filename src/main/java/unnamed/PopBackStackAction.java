/*
 * Zero-argument callback that, each time it runs, asks the ImageViewerFragment's parent fragment
 * manager to pop its back stack, then returns Unit.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PopBackStackAction extends Lambda implements Function0 {

    public final ImageViewerFragment fragment;

    public PopBackStackAction(ImageViewerFragment imageViewerFragment) {
        super(0);
        this.fragment = imageViewerFragment;
    }

    @Override
    public final Object invoke() {
        // popBackStack only enqueues the pop, so it takes effect after this call returns.
        this.fragment.getParentFragmentManager().popBackStack();
        return Unit.INSTANCE;
    }
}
