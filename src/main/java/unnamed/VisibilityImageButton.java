/*
 * ImageButton that remembers the visibility last set through setVisibility, apart from changes
 * made through updateVisibility with setByUser false.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.widget.ImageButton;

@SuppressLint({"AppCompatCustomView"})
public class VisibilityImageButton extends ImageButton {
    public int userSetVisibility;

    // Always applies i but records it only when setByUser, so getUserSetVisibility keeps the
    // earlier value after such changes.
    public final void updateVisibility(int i, boolean setByUser) {
        super.setVisibility(i);
        if (setByUser) {
            this.userSetVisibility = i;
        }
    }

    public final int getUserSetVisibility() {
        return this.userSetVisibility;
    }

    @Override
    // android.view.View
    public void setVisibility(int i) {
        updateVisibility(i, true);
    }

    protected VisibilityImageButton() {
        super(null);
    }
}
