/*
 * Forwards every scroll change from the view tree to the owning AndroidComposeView's handleScroll.
 */
package unnamed;

import android.view.ViewTreeObserver;

public final class ScrollListener implements ViewTreeObserver.OnScrollChangedListener {
    public final AndroidComposeView owner;

    public ScrollListener(final AndroidComposeView owner) {
        this.owner = owner;
    }

    @Override
    public final void onScrollChanged() {
        this.owner.handleScroll();
    }
}
