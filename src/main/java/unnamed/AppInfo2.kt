/*
 * Reads this app's display label, version name and long version code from its own Context and
 * PackageManager, and serves them through ApplicationInfoProvider.
 */
package unnamed

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import androidx.core.content.pm.PackageInfoCompat

class AppInfo2(private val context: Context) : ApplicationInfoProvider {
    override fun getContext(): Context = context

    override fun getAppName(): String {
        val appinfo: ApplicationInfo = context.applicationInfo
        return appinfo.loadLabel(context.packageManager).toString()
    }

    override fun getVersionName(): String {
        return try {
            // If the package lookup fails, the version name is an empty string rather than an
            // exception.
            val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
            packageInfo.versionName!!
        } catch (e: PackageManager.NameNotFoundException) {
            ""
        }
    }

    override fun getVersionCode(): Long {
        return try {
            val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
            // PackageInfoCompat gives one long version code on every API level; -1 marks a failed
            // lookup.
            PackageInfoCompat.getLongVersionCode(packageInfo)
        } catch (e: PackageManager.NameNotFoundException) {
            -1L
        }
    }
}
