package unnamed;

import android.view.KeyEvent;
import android.view.View;
import androidx.core.view.ViewCompat;

/**
 * Sends each unhandled key event, with its view, to the handler; its result marks it consumed.
 */
public final class UnhandledKeyListener implements View.OnUnhandledKeyEventListener {
    public final ViewCompat.OnUnhandledKeyEventListenerCompat handler;

    public UnhandledKeyListener(ViewCompat.OnUnhandledKeyEventListenerCompat handler) {
        this.handler = handler;
    }

    @Override
    public final boolean onUnhandledKeyEvent(View v, KeyEvent event) {
        return handler.onUnhandledKeyEvent(v, event);
    }
}
