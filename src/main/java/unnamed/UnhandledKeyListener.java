package unnamed;

import android.view.KeyEvent;
import android.view.View;

/**
 * Sends each unhandled key event to the handler, ignoring view and event; its result marks it
 * consumed.
 */
public final class UnhandledKeyListener implements View.OnUnhandledKeyEventListener {
    public final KeyboardRouter.Handler handler;

    public UnhandledKeyListener(KeyboardRouter.Handler handler) {
        this.handler = handler;
    }

    @Override
    public final boolean onUnhandledKeyEvent(View v, KeyEvent event) {
        return handler.handle();
    }
}
