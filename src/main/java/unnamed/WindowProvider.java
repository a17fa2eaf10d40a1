/*
 * Gives access to an Android Window, declared non-null.
 */
package unnamed;

import android.view.Window;

import org.jetbrains.annotations.NotNull;

public interface WindowProvider {
    @NotNull
    Window getWindow();
}
