/*
 * Reads a required string argument from a fragment, throwing IllegalStateException naming the key
 * when the arguments bundle or the value is absent.
 */
package unnamed;

import android.os.BaseBundle;

import androidx.fragment.app.Fragment;

public final class BundleArgs {
    public static final String getRequiredString(Fragment owner, String str) {
        BaseBundle bundle = owner.getArguments();
        String string = bundle != null ? bundle.getString(str) : null;
        if (string != null) {
            return string;
        }
        throw new IllegalStateException(("missing string argument " + str).toString());
    }
}
