/*
 * Returns this app's version name from the package manager, or an empty string when the package
 * lookup fails.
 */
package unnamed

import android.content.Context
import android.content.pm.PackageManager

public class AppVersionProvider(val context: Context) {
  public fun versionName(): String = try {
    context.packageManager.getPackageInfo(context.packageName, 0).versionName!!
  } catch (e: PackageManager.NameNotFoundException) {
    ""
  }
}
