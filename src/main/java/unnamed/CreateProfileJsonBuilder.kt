package unnamed

import kotlinx.serialization.json.Json
import se.elnefen.data.DoktorCreateProfileData

class CreateProfileJsonBuilder(
    private val debugOptionsStorage: DebugOptionsStorage,
    private val json: Json
) {

    /**
     * debugEnabled is set from the mock API toggle before encoding, so the JSON carries it.
     */
    fun build(name: String, personalNumber: String): String =
        DoktorCreateProfileData(name, personalNumber).also {
            it.debugEnabled = debugOptionsStorage.getUseMockApiEnabled()
        }.let {
            json.encodeToString(DoktorCreateProfileData.serializer(), it)
        }
}
