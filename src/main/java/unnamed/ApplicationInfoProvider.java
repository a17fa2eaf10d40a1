package unnamed;

import android.content.Context;

/**
 * The app's context, name and version, as the call notifications, the user-agent header and the
 * SDK preferences read them.
 */
public interface ApplicationInfoProvider {
    Context getContext();

    String getAppName();

    String getVersionName();

    long getVersionCode();
}
