/*
 * Listener for a drawable being changed, acquired or released; every method does nothing by
 * default.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import org.jetbrains.annotations.NotNull;

public interface DrawableCallback
{
    default void onDrawableChanged(Drawable drawable) {}

    default void onDrawableAcquired(@NotNull Drawable drawable) {}

    default void onDrawableReleased(Drawable drawable) {}
}
