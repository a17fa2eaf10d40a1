/*
 * Keeps resource files in app storage in line with a remote manifest. sync blocks on an OkHttp
 * request for the manifest and compares its sha1 with the last stored manifest, or with the copy
 * bundled in assets when none is stored. It then downloads each new or changed entry into
 * resources/ and saves the new manifest text, so the next run compares against it.
 * isInsideResources checks each write path before any download.
 */
package unnamed

import java.io.File
import kotlinx.serialization.json.Json
import okhttp3.OkHttpClient
import se.elnefen.resources.ResourceManifest

class ResourceSyncer(
    private val assetsStorageHelper: AssetsStorageHelper,
    private val commonConfig: ApplicationSetup,
    private val json: Json
) {
    private val httpClient = OkHttpClient()

    fun sync() {
        // Any exception from building or running the manifest request is logged and ends sync with
        // nothing written.
        val manifestResponse = try {
            val request = okhttp3.Request.Builder()
                .url(commonConfig.manifestUrl)
                .build()
            httpClient.newCall(request).execute()
        } catch (e: Exception) {
            AppLogger.error(e)
            return
        }

        if (manifestResponse.isSuccessful) {
            val manifestText = manifestResponse.body!!.string()
            val manifest =
                json.decodeFromString<ResourceManifest>(ResourceManifest.serializer(), manifestText)

            val existingManifestFile =
                File(assetsStorageHelper.filesDir, "resources/manifest.json")

            val existingManifest = if (existingManifestFile.exists()) {
                json.decodeFromString<ResourceManifest>(
                    ResourceManifest.serializer(),
                    existingManifestFile.readText()
                )
            } else {
                // Fall back to the manifest bundled in the app's assets
                val manifestJson =
                    assetsStorageHelper.assets.open("resources/manifest.json")
                        .bufferedReader().use {
                            it.readText()
                        }
                json.decodeFromString<ResourceManifest>(
                    ResourceManifest.serializer(),
                    manifestJson
                )
            }

            // Equal top-level hashes end sync right after the manifest download, with no resource
            // requests and no manifest rewrite.
            if (existingManifest.sha1 != manifest.sha1) {
                for ((key, model) in manifest.resources) {
                    // Keys with these three prefixes are never downloaded here.
                    if (key.startsWith("symptom/")) continue
                    if (key.startsWith("audio/")) continue
                    if (key.startsWith("active/")) continue


                    if (!isInsideResources(model.filename)) {
                        AppLogger.warn("Skipping resource with invalid filename")
                        continue
                    }

                    val existingModel = existingManifest.resources[key]
                    // A resource is fetched only when its key is new or its sha1 differs from the
                    // stored entry.
                    if (existingModel == null || existingModel.sha1 != model.sha1) {
                        val request = okhttp3.Request.Builder()
                            .url(model.url)
                            .build()
                        val response = httpClient.newCall(request).execute()
                        // use closes the response whether or not it succeeded; a non-success
                        // response writes nothing.
                        response.use {
                            if (response.isSuccessful) {
                                val path = "resources/${model.filename}"
                                assetsStorageHelper.writeFile(path, response.body!!.source().inputStream())
                            }
                        }
                    }
                }
                existingManifestFile.writeText(manifestText)
            }
        } else {
            manifestResponse.close()
            AppLogger.warn("Failed fetching manifest")
        }
    }

    /**
     * Resolves both paths canonically, so .. segments and symlinks are followed: img/a.png lands
     * under base and passes, ../a.png escapes and fails, and . resolves to base itself and fails.
     */
    private fun isInsideResources(filename: String): Boolean {
        val base = File(assetsStorageHelper.filesDir, "resources").canonicalFile
        val target = File(base, filename).canonicalFile
        return target != base && target.toPath().startsWith(base.toPath())
    }
}
