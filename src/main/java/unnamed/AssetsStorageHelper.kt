/*
 * Mirrors the bundled resources asset tree into app storage on first launch and serves the parsed
 * bundled and downloaded resource manifests. Both manifests load lazily behind one shared mutex
 * and stay cached until invalidateCache clears and reloads them. Entries are rewritten to absolute
 * paths under filesDir/resources, and removeNonExistentFiles deletes stored files that the
 * downloaded manifest no longer lists.
 */
package unnamed

import android.content.Context
import android.content.res.AssetManager
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import se.elnefen.resources.ResourceManifest
import se.elnefen.resources.ResourceManifestModel

class AssetsStorageHelper constructor(
  context: Context,
  private val ioDispatcher: CoroutineDispatcher,
  private val json: Json,
) {
  private sealed class Source {
    data object Bundled : Source()
    data object Downloaded : Source()
  }

  internal val filesDir: File = context.filesDir
  internal val assets = context.assets
  private val mutex = Mutex()
  private var bundledManifest: Map<String, ResourceManifestModel>? = null
  private var downloadedManifest: Map<String, ResourceManifestModel>? = null

  // Reads the manifest of the given source and points every entry at its file in storage.
  private suspend fun loadSource(source: Source): Map<String, ResourceManifestModel> {
    val manifestJson =
        when (source) {
          Source.Bundled ->
              assets.open("resources/manifest.json").bufferedReader().use { it.readText() }
          Source.Downloaded -> {
            val manifestFile = File(filesDir, "resources/manifest.json")
            if (!manifestFile.exists()) return emptyMap()
            manifestFile.readText()
          }
        }
    val manifest: Map<String, ResourceManifestModel> = json.decodeFromString<ResourceManifest>(manifestJson).resources

    return manifest
        .mapNotNull { (key, value) ->
          val file = File(filesDir, "resources/$key")
          // Bundled entries are kept even when their file is missing from storage, but downloaded
          // entries are kept only if the file exists, so a key a.png without resources/a.png is
          // omitted.
          if (file.exists() || source == Source.Bundled) {
            value.filename = "${filesDir.absolutePath}/resources/$key"
            key to value
          } else null
        }
        .toMap()
  }

  internal suspend fun loadManifest(): Map<String, ResourceManifestModel>? {
    if (downloadedManifest != null) {
      return downloadedManifest
    }
    // The second null check inside the lock keeps concurrent callers from parsing the manifest
    // twice; both caches share this mutex.
    mutex.withLock {
      if (downloadedManifest == null) {
        downloadedManifest =
            withContext(ioDispatcher) {
              loadSource(Source.Downloaded)
            }
      }
    }
    return downloadedManifest
  }

  internal suspend fun loadBundledManifest(): Map<String, ResourceManifestModel>? {
    if (bundledManifest != null) {
      return bundledManifest
    }
    mutex.withLock {
      if (bundledManifest == null) {
        bundledManifest =
            withContext(ioDispatcher) {
              loadSource(Source.Bundled)
            }
      }
    }
    return bundledManifest
  }

  // Deletes stored resource files that the downloaded manifest no longer lists.
  suspend fun removeNonExistentFiles() {
    val downloaded =
        withContext(ioDispatcher) {
          loadSource(Source.Downloaded)
        }
            .values
            .map { it.filename }
    // An absent or empty downloaded manifest deletes nothing, rather than wiping every stored
    // file.
    if (downloaded.isEmpty()) return

    val inStorage: List<String> =
        File(filesDir, "resources")
            .walkTopDown()
            .filter { it.isFile }
            .map { it.absolutePath }
            .toList()
    // manifest.json is always kept, whether or not the manifest lists it.
    val toRemove =
        inStorage.filter { it !in downloaded }.filter { File(it).name != "manifest.json" }
    toRemove.forEach {
      Logger.log("Removing file $it")
      File(it).delete()
    }
  }

  fun copyAssetsIfNeeded() {
    val manifest = File(filesDir, "resources/manifest.json")
    // The presence of resources/manifest.json marks storage as already populated, so the copy runs
    // only once until that file is removed.
    if (!manifest.exists()) {
      Logger.log("Copy files")
      copyAssets("resources")
    } else {
      Logger.log("Files up to date")
    }
  }

  suspend fun invalidateCache() {
    // The reload runs after the lock is released because the kotlinx Mutex is not reentrant and
    // both load methods lock it again.
    mutex.withLock {
      bundledManifest = null
      downloadedManifest = null
    }
    loadBundledManifest()
    loadManifest()
  }

  fun writeFile(fileName: String, inputStream: InputStream) {
    val file = File(filesDir, fileName)
    if (!file.exists()) {
      if (file.parentFile?.exists() != true) {
        file.parentFile?.mkdirs()
      }
      file.createNewFile()
    }
    // FileOutputStream truncates an existing file, so its contents are replaced; the finally block
    // also closes the caller's input stream.
    val outputStream = FileOutputStream(file)
    try {
      inputStream.copyTo(outputStream, 1024)
    } finally {
      inputStream.close()
      outputStream.flush()
      outputStream.close()
    }
  }

  private fun copyAssets(path: String) {
    val list = assets.list(path)

    // assets.list returns an empty array for a file, so resources/manifest.json is copied as a
    // file, while resources recurses into its children.
    if (list.isNullOrEmpty()) {
      val asset = assets.open(path)
      return writeFile(path, asset)
    } else {
      val folder = File(filesDir, path)
      if (!folder.exists()) {
        folder.mkdir()
      }
      for (nestedPath: String in list) {
        copyAssets("$path/$nestedPath")
      }
    }
  }
}
