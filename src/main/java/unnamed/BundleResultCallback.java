/*
 * Passes the nested "data" bundle of each result on to setResult and does not accept empty
 * results.
 */
package unnamed;

import android.os.Bundle;

public final class BundleResultCallback extends BaseResultCallback {
    public BundleResultCallback(int id, int type, Bundle args) {
        super(id, type, args);
    }

    @Override
    public final void onResult(Bundle bundle) {
        Bundle bundle2 = bundle.getBundle("data");
        // A missing entry becomes Bundle.EMPTY, so setResult never receives null.
        if (bundle2 == null) {
            bundle2 = Bundle.EMPTY;
        }
        setResult(bundle2);
    }

    @Override
    public final boolean isEmptyAllowed() {
        return false;
    }
}
