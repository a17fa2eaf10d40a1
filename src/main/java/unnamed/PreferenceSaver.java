/*
 * Success listener that saves the retainProxy flag under "proxy_retention" in the preferences from
 * PrefsHelper once the awaited operation succeeds.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public final class PreferenceSaver implements SuccessListener {
    public final Context context;
    public final boolean retainProxy;

    public PreferenceSaver(Context context, boolean retainProxy) {
        this.context = context;
        this.retainProxy = retainProxy;
    }

    @Override
    public final void onSuccess(Object obj) {
        // The success value is cast to Void and never read.
        Void result = (Void) obj;
        Context context = this.context;
        SharedPreferences defaultPreferences = PrefsHelper.getPreferences(context);
        SharedPreferences.Editor edit = defaultPreferences.edit();
        String key = "proxy_retention";
        boolean value = this.retainProxy;
        edit.putBoolean(key, value);
        // apply updates memory now and writes to disk in the background, without reporting
        // failure.
        edit.apply();
    }
}
