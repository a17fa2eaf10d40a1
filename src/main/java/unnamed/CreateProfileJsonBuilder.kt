package unnamed

import kotlinx.serialization.json.Json
import se.elnefen.data.DoktorCreateProfileData

class CreateProfileJsonBuilder(
    private val debugOptionsStorage: DebugOptionsStorage,
    private val json: Json
) {

    /**
     * flag (debug enabled) is set from the mock API toggle before encoding, so the JSON carries it.
     */
    fun build(name: String, personalNumber: String): String =
        DoktorCreateProfileData(name, personalNumber).also {
            it.flag = debugOptionsStorage.getUseMockApiEnabled()
        }.let {
            json.encodeToString(DoktorCreateProfileData.serializer(), it)
        }
}
