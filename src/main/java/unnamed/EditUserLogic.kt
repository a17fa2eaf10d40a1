package unnamed

import kotlin.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import se.elnefen.data.toDoctorProfile
import se.elnefen.profile.edit.data.SaveChildData

class EditUserLogic(
    val carealot: CarealotApi,
    val json: Json
): EditProfileUseCase {

    override suspend fun updateProfile(
        adultProfile: DuProfileUpdate
    ): Result<ValidationResult> = runCatching {
        carealot.changeAccountLegacy(
            LegacyAccountChange(email = adultProfile.email, phone = adultProfile.phoneNumber)
        )
    }

    override fun getChild(childId: String): Flow<Result<PersonInfo>> {
        // Waits for a signed-in account, and loads the profile again on each change of it.
        return carealot.observeAccount().filterNotNull().map { account ->
            runCatching { account.loadProfile(childId) }
        }
    }

    /**
     * The account holder when the id is the account's own, else the account's profile with that
     * id, its personal number read from the profile's data as the profile list reads it. An
     * unknown id throws.
     */
    private fun CarealotAccount.loadProfile(profileId: String): PersonInfo =
        if (id == profileId) {
            PersonInfo.Adult(name, phone, email)
        } else {
            val profile = profiles.first { it.id == profileId }.toDoctorProfile(json, false, false)
            PersonInfo.Child(profile.name, profile.personalNumber.orEmpty())
        }

    override suspend fun saveChild(
        childId: String,
        saveChildData: SaveChildData
    ): Result<Unit> {
        // The body is a JSON string built with the injected Json instance, so that instance's
        // configuration shapes the request.
        val response = carealot.updateChild(
            childId = childId,
            body = json.encodeToString(saveChildData)
        )
        return response.toResult()
    }

    override suspend fun deleteChild(childId: String): Result<Unit> {
        val response = carealot.deleteChild(childId = childId)
        return response.toResult()
    }

}
