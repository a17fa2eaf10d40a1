/*
 * Runnable that asks for the soft keyboard on a view. With forced set it first tries a
 * WindowInsetsControllerCompat and shows the ime type; in every other case, including when no
 * controller is found, it falls back to InputMethodManager.showSoftInput with flag 1.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

public final class ShowKeyboardRunnable implements Runnable {
    public final boolean forced;
    public final View targetView;

    public ShowKeyboardRunnable(View view) {
        this.targetView = view;
        this.forced = false;
    }

    @Override
    public final void run() {
        View view = this.targetView;
        if (this.forced) {
            WindowInsetsControllerCompat controller;
            if (Build.VERSION.SDK_INT >= 30) {
                controller = ViewCompat.getWindowInsetsController(view);
            } else {
                Context context = view.getContext();
                // Below API 30 the context chain is unwrapped until an Activity is reached; a
                // context that isn't a ContextWrapper, or an Activity with no window, yields no
                // controller.
                while (true) {
                    if (context instanceof ContextWrapper) {
                        if (!(context instanceof Activity)) {
                            context = ((ContextWrapper) context).getBaseContext();
                            continue;
                        }
                        Window window = ((Activity) context).getWindow();
                        if (window != null) {
                            controller = new WindowInsetsControllerCompat(window, view);
                            break;
                        }
                    }
                    controller = null;
                    break;
                }
            }
            if (controller != null) {
                controller.show(WindowInsetsCompat.Type.ime());
                // Returning here keeps the InputMethodManager call from also running.
                return;
            }
        }
        ContextCompat.getSystemService(view.getContext(), InputMethodManager.class).showSoftInput(view, 1);
    }
}
