/*
 * Listener registered on a view tree observer that, on every global layout pass, calls
 * handleGlobalLayout on the AndroidComposeView it was built with.
 */
package unnamed;

import android.view.ViewTreeObserver;

import org.jetbrains.annotations.NotNull;

public final class GlobalLayoutForwarder implements ViewTreeObserver.OnGlobalLayoutListener {

    @NotNull
    public final AndroidComposeView target;

    public GlobalLayoutForwarder(@NotNull AndroidComposeView androidComposeView) {
        this.target = androidComposeView;
    }

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public final void onGlobalLayout() {
        this.target.handleGlobalLayout();
    }
}
