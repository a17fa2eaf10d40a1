/*
 * Reads the saved layout manager state from a Bundle.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcelable;

public final class LayoutManagerState {
    public static Object getSavedState(Bundle bundle) {
        // Returns null when the key is absent; this typed getParcelable overload needs API 33 or
        // later.
        return bundle.getParcelable("LAYOUT_MANAGER_SAVED_INSTANCE_STATE_KEY", Parcelable.class);
    }
}
