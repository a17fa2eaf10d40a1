/*
 * Runs a StorageMigration for the main storage, then for the identify-intercept storage, pairing
 * each existing FileBackedStorage with a new one built for the api key, storage key, server zone
 * and the same instance name.
 */
package unnamed

/**
 * Copies the contents of the existing file storages into storages created for the api key.
 */
class ApiKeyStorageMigration(val amplitude: Amplitude) {

    suspend fun execute() {
        val config = amplitude.config
        val context = config.context
        val apiKey = config.apiKey
        val storage = amplitude.storage as? FileBackedStorage
        if (storage != null) {
            val apiKeyStorage = FileBackedStorage(context, apiKey, amplitude.storageKey, storage.instanceName, amplitude.serverZone)
            StorageMigration(apiKeyStorage, storage, amplitude.storageKey)()
        }
        // Storages that are not file-backed are skipped; here the cast returns early and ends the
        // method.
        val sequentialStorage = amplitude.identifyInterceptStorage as? FileBackedStorage ?: return
        val legacyName = sequentialStorage.instanceName
        val legacyStorage = FileBackedStorage(context, apiKey, amplitude.storageKey, legacyName, amplitude.serverZone)
        StorageMigration(legacyStorage, sequentialStorage, amplitude.storageKey)()
    }
}
