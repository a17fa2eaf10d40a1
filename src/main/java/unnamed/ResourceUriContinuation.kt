/*
 * Resolves a resource name to a Uri: first the file listed in the loaded manifest, then the
 * bundled asset path, else null.
 */
package unnamed

import android.net.Uri
import java.io.File

suspend fun AssetsStorageHelper.resourceUriForName(name: String): Uri? {
    val loadManifestQuick = loadManifest()

    if (loadManifestQuick?.get(name) != null) {
        return Uri.fromFile(File(loadManifest()!!.getValue(name).filename))
    }

    val loadBundledManifestQuick = loadBundledManifest()
    if (loadBundledManifestQuick?.get(name) != null) {
        // Bundled resources are read from the resources folder inside the app's assets.
        return Uri.parse("file:///android_asset/resources/$name")
    }
    return null
}
