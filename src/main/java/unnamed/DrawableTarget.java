/*
 * Base class for receivers of drawable changes; both hooks do nothing unless overridden.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public abstract class DrawableTarget {
    public DrawableCallback callback;

    public void onDrawableSet(Drawable d) {
    }

    public void onDrawableCleared(Drawable d) {
    }
}
