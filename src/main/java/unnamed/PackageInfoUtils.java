/*
 * PackageManager helpers: a zero application-info flags value and a presence check for the
 * services framework package.
 */
package unnamed;

import android.content.pm.PackageManager;

public final class PackageInfoUtils {

    public static PackageManager.ApplicationInfoFlags defaultApplicationInfoFlags() {
        // Zero requests no optional fields; ApplicationInfoFlags exists only on API 33 and later.
        return PackageManager.ApplicationInfoFlags.of(0L);
    }

    // Throws NameNotFoundException when the Google Services Framework package is not installed.
    public static void requireGsfPackage(
            PackageManager packageManager,
            PackageManager.PackageInfoFlags flags)
            throws PackageManager.NameNotFoundException {
        // The returned PackageInfo is discarded; only whether an exception is thrown matters.
        packageManager.getPackageInfo("com.google.android.gsf", flags);
    }
}
