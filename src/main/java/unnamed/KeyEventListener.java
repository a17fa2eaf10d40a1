/*
 * Callbacks for keyboard input: raw key events, an index, item lists, input-connection session
 * events, and the state of six modifier flags.
 */
package unnamed;

import android.view.KeyEvent;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public interface KeyEventListener {
    void onKeyEvent(@NotNull KeyEvent event);

    void onIndex(int index);

    void onItems(@NotNull ArrayList items);

    void onEvent(@NotNull InputConnectionSession event);

    void onModifierState(boolean shift, boolean ctrl, boolean alt, boolean meta, boolean caps, boolean num);
}
