/*
 * Callable that saves the fetch timeout and minimum fetch interval from FetchSettings into the
 * metadata client's store, then returns null. Both values are written through one edit and
 * committed while holding the lock on z.V, so other code locking the same object cannot interleave
 * its writes.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class SaveFetchSettingsTask implements Callable {

    public final RemoteConfigClient settings;
    public final FetchSettings fetchSettings;

    public SaveFetchSettingsTask(RemoteConfigClient settings, FetchSettings fetchSettings) {
        this.settings = settings;
        this.fetchSettings = fetchSettings;
    }

    @Override
    public final Object call() {
        RemoteConfigClient settings = this.settings;
        FetchSettings fetchSettings = this.fetchSettings;
        com.google.firebase.remoteconfig.internal.Z z = settings.metadataClient;
        synchronized (z.V) {
            z.Code.edit().putLong("fetch_timeout_in_seconds", fetchSettings.fetchTimeoutInSeconds).putLong("minimum_fetch_interval_in_seconds", fetchSettings.minimumFetchIntervalInSeconds).commit();
        }
        return null;
    }
}
