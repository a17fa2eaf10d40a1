package host

import android.content.ContentProvider
import android.content.pm.PackageManager
import org.robolectric.Robolectric
import se.elnefen.DoktorApplication

/**
 * The manifest's application with Android's start order: as on a device, the manifest's content
 * providers (the analytics SDK's start among them) are created before the application's onCreate;
 * Robolectric by itself creates them only when first asked for.
 */
class HostApplication : DoktorApplication() {
    override fun onCreate() {
        packageManager.getPackageInfo(packageName, PackageManager.GET_PROVIDERS).providers?.forEach { info ->
            Robolectric.buildContentProvider(Class.forName(info.name).asSubclass(ContentProvider::class.java)).create(info)
        }
        super.onCreate()
    }
}
