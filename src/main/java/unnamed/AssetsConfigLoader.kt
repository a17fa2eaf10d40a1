package unnamed

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json

class AssetsConfigLoader(
    private val assetsStorageHelper: AssetsStorageHelper,
    private val commonConfig: ApplicationSetup,
    private val ioDispatcher: CoroutineDispatcher,
    private val json: Json
) {

    /**
     * Each loader instance creates and holds its own scope at construction.
     */
    private val scope = CoroutineScope(SupervisorJob() + CoroutineExceptionHandler { _, error -> AppLogger.error(error) })

    // The remote resources are synced once per loader, on the io dispatcher; then the readers'
    // cached manifests are dropped and the files the new manifest no longer lists are removed. A
    // failed sync stays in this scope, logged.
    init {
        scope.launch(ioDispatcher) {
            ResourceSyncer(assetsStorageHelper, commonConfig, json).sync()
            assetsStorageHelper.invalidateCache()
            assetsStorageHelper.removeNonExistentFiles()
        }
    }
}
