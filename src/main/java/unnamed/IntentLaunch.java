/*
 * Navigation action holding an Intent; execute acts only when that intent is non-null.
 */
package unnamed;

import android.content.Intent;

public final class IntentLaunch extends NavigationAction {
    public final Intent intent;

    public IntentLaunch(Intent p0, Router p1) {
        intent = p0;
    }

    public final void execute() {
        if (intent != null) {
            throw null;
        }
    }
}
