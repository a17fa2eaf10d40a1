package unnamed

import kotlin.Result
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import se.elnefen.profile.edit.data.SaveChildData

class EditUserLogic(
    val carealot: CarealotApi,
    val json: Json
): ChildProfileDataSource {

    override suspend fun updateAdultProfile(
        adultProfile: LegacyAccountChange
    ): Result<ValidationResult> = runCatching {
        carealot.session()
            .core.accountChanger
            .changeAccountLegacy(adultProfile)
    }

    override fun getChild(childId: String): ez<Result<ChildProfileData>> {
        return carealot.userFlow().m(
            LoadProfileFlow(
                childId,
                null
            )
        )
    }

    override suspend fun updateChildProfile(
        childId: String,
        saveChildData: SaveChildData
    ): Result<Unit> {
        // The body is a JSON string built with the injected Json instance, so that instance's
        // configuration shapes the request.
        val response = carealot.updateChild(
            childId = childId,
            body = json.encodeToString(saveChildData)
        )
        return response.unwrapResult()
    }

    override suspend fun deleteChild(childId: String): Result<Unit> {
        val response = carealot.deleteChild(childId = childId)
        return response.unwrapResult()
    }

}
