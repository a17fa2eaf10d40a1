/*
 * Spinner adapter that also exposes its drop-down theme and a refresh call.
 */
package unnamed;

import android.content.res.Resources;
import android.widget.SpinnerAdapter;

public interface ThemedSpinnerAdapter extends SpinnerAdapter {
    Resources.Theme getDropDownViewTheme();
    
    void refresh();
}
