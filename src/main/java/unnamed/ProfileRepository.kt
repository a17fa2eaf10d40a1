/*
 * Creates, selects and deletes profiles through ProfileApi and keeps the cached account in
 * accountRepository in step with the server. Adding and deleting call the API first, and only on
 * success read accountFlow and publish a copied account with the profile list changed. If no
 * account is cached, nothing is published. Selecting reads the account once and sends a chat
 * event. Add failures carry a ValidationError when a server error code matches one.
 */
package unnamed

import kotlinx.coroutines.flow.first
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

class ProfileRepository(
    val accountRepository: AccountRepository,
    val profileApiService: ProfileApi,
    val carealotImpl: CarealotImpl
) {
    suspend fun addProfile(json: String): ProfileResult {
        val format = MediaType.Companion
        val create = json.toRequestBody(
            "application/json".toMediaType()
        )
        val results = profileApiService.createProfile(create)
        return when (results) {
            is Result2.Success -> {
                val apiAccountProfile = results.value
                // A null cached account skips the local update, but the call still returns Success
                // because the server already created the profile.
                val account = accountRepository.accountFlow.value
                if (account != null) {
                    accountRepository.publishAccount(
                        account.copy(profiles = account.profiles + apiAccountProfile)
                    )
                }
                ProfileResult.Success(apiAccountProfile.toProfile())
            }
            is Result2.Failure -> {
                val error = results.error
                val serverValidationError: ValidationError?
                serverValidationError = if (error is ServerError) {
                    // Only a ServerError whose errorCode equals some entry's code yields that
                    // entry; an unmatched code or any other error type gives null.
                    ValidationError.entries.firstOrNull { it.code == error.errorCode }
                } else {
                    null
                }
                ProfileResult.Failure(error, serverValidationError)
            }
        }
    }
    suspend fun updateSelectedProfile(profileId: String) {
        // first() takes the earliest emission only, so later account updates are not awaited.
        val firstOrNull = accountRepository.observeAccount(false).first()
        when (firstOrNull) {
            is Result2.Success -> {
                val profile = (firstOrNull.value).profiles.firstOrNull { it.id == profileId }
                // An id not found in the account's profiles sends no event and reports nothing.
                if (profile != null)
                    carealotImpl.dispatchEvent(ChatEvent.OnProfileSelectedInChat(profile.id))
            }
            is Result2.Failure -> {
                CommonUtils.logErrorMessage("Account was null")
            }
        }
    }
    suspend fun deleteProfile(profileId: String): Result2<Unit> {
        val results = profileApiService.deleteProfile(profileId)
        return when (results) {
            is Result2.Success -> {
                val account = accountRepository.accountFlow.value
                if (account != null) {
                    // This drops every profile with this id; an unknown id republishes the same
                    // list.
                    val list = account.profiles.filter { it.id != profileId }
                    accountRepository.publishAccount(account.copy(profiles = list))
                } else {
                    CommonUtils.logErrorMessage("Failed to update local account because it was null")
                }
                Result2.Success(Unit)
            }
            is Result2.Failure -> results
        }
    }
}
