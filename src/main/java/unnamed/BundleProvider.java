/*
 * Saved-state provider for a DelegatingActivity whose saveState returns a new Bundle with nothing
 * put into it.
 */
package unnamed;

import android.os.Bundle;

import androidx.annotation.NonNull;

public final class BundleProvider implements androidx.savedstate.SavedStateRegistry.SavedStateProvider {
    public final DelegatingActivity activity;

    public BundleProvider(DelegatingActivity activity) {
        this.activity = activity;
    }

    @Override
    @NonNull
    public final Bundle saveState() {
        Bundle bundle = new Bundle();
        DelegatingActivity delegatingActivity = this.activity;
        // The getClass result is discarded; the call throws NullPointerException if the activity
        // or its delegate is null.
        delegatingActivity.getDelegate().getClass();
        return bundle;
    }
}
