package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

public final class PreDrawCallback implements ViewTreeObserver.OnPreDrawListener {
    public final DrawStateHolder state;
    public final View view;

    public PreDrawCallback(DrawStateHolder state, View view) {
        this.state = state;
        this.view = view;
    }

    @Override
    public final boolean onPreDraw() {
        DeferredState value = this.state.deferred;
        // Returning false cancels this draw and keeps the listener. Once ready, it removes
        // itself and lets drawing proceed.
        if (!value.isReady()) {
            return false;
        }
        ViewTreeObserver tree = this.view.getViewTreeObserver();
        tree.removeOnPreDrawListener(this);
        return true;
    }
}
