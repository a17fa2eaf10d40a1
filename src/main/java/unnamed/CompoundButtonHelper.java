/*
 * Returns the drawable a CompoundButton currently uses for its button, via getButtonDrawable.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.widget.CompoundButton;

public final class CompoundButtonHelper {
    public static Drawable buttonDrawable(CompoundButton compoundButton) {
        return compoundButton.getButtonDrawable();
    }
}
