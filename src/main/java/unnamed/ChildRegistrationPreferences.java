/*
 * Stores in shared preferences whether the child-registered pop-up has been shown.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public final class ChildRegistrationPreferences extends DataStorage {
    public ChildRegistrationPreferences(final Context context) {
        super(context);
    }

    public final boolean isChildRegisteredPopUpShown() {
        // Reads false when never written, and also false whenever the addChildFlow feature flag is
        // off, whatever was stored.
        return this.getPreferences().getBoolean("child_registered_pop_up", false) && (Boolean) FeatureFlags.get(FeatureToggles.addChildFlow);
    }
    
    public final void setChildRegisteredPopUpShown(final boolean b) {
        final SharedPreferences.Editor editor = this.getPreferences().edit();
        editor.putBoolean("child_registered_pop_up", b);
        editor.apply();
    }
}
