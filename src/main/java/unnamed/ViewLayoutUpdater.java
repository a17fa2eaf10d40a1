/*
 * Abstracts three view operations: updating a view's layout in a WindowManager, reading its hit
 * rectangle into a given Rect, and moving it to an x, y position.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;
import android.view.WindowManager;

import org.jetbrains.annotations.NotNull;

public interface ViewLayoutUpdater {
   void updateViewLayout(@NotNull WindowManager windowManager, @NotNull View view, @NotNull WindowManager.LayoutParams params);

   void getHitRect(@NotNull View view, @NotNull Rect rect);

   void setPosition(@NotNull View view, int x, int y);
}
