/*
 * Keeps the signed-in account in a state flow and changes it only after the remote account and
 * authentication calls succeed. Every local change goes through publishAccount, which sets the new
 * value from a coroutine launched on the main dispatcher. That coroutine drops the value unless an
 * access token is stored, so a caller can return before observers see the change. Token refreshes
 * save the new tokens to storage before returning them, and server validation errors are turned
 * into field-specific results.
 */
package unnamed

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import se.elnefen.carealot.internal.data.service.entity.AccountEntity
import se.elnefen.carealot.internal.data.service.entity.Address
import se.elnefen.carealot.internal.data.service.profile.AccountLegacyUpdateDTO
import se.elnefen.carealot.internal.data.service.profile.AccountUpdateDTO

class AccountRepository(
    internal val api: AccountApi,
    private val authenticationApi: CallStateMapper,
    private val tokenStorage: TokenProvider,
    private val accountPushRepository: PushSubscriptionManager,
    private val mainDispatcher: CoroutineDispatcher,
) {

    /**
     * Holds the current account. It is null before the first publish and after clear.
     */
    private val accountState = MutableStateFlow<AccountEntity?>(null)

    /**
     * Read-only view of accountState for observers.
     */
    val accountFlow: StateFlow<AccountEntity?> = accountState.asStateFlow()

    // The account is only published while an access token is stored
    fun publishAccount(account: AccountEntity) {
        // A new scope is created for each call, so the update runs asynchronously and is not tied
        // to any caller's lifecycle.
        CoroutineScope(mainDispatcher).launch {
            if (tokenStorage.getAccessToken() != null) {
                accountState.value = account
            }
        }
    }

    // On logout the signed-in account is dropped
    fun clear() {
        accountState.value = null
    }

    fun observeAccount(ignoreExpired: Boolean): Flow<Result2<AccountEntity>> {
        // Returns a cold flow: each collector runs transformAccount with the shared state, a
        // holder carrying ignoreExpired, and this repository.
        return flow { transformAccount(accountState, BooleanHolder2().apply { value = ignoreExpired }, this@AccountRepository) }
    }

    suspend fun acceptTerms() {
        when (val result = api.acceptTerms(true)) {
            is Result2.Success -> {
                // When no account is loaded, nothing is published and the success is not logged.
                accountState.value?.let { account ->
                    publishAccount(account.copy(termsAgreed = true))
                    CommonUtils.logInfo("Privacy policy accepted.")
                }
            }

            is Result2.Failure -> {
                CommonUtils.logError(result.error, "Could not accept privacy terms (message=${result.message}).")
            }
        }
    }

    suspend fun changeAccountLegacy(change: LegacyAccountChange): ValidationResult {
        val result = api.updateAccountLegacy(
            AccountLegacyUpdateDTO(
                email = change.email,
                phone = change.phone,
                customerMetadata = change.customerMetadata
            )
        )

        return when (result) {
            is Result2.Success -> {
                // A null current account becomes an Unexpected failure even though the server call
                // succeeded.
                accountState.value?.let { existing ->
                    if (result.data) {
                        // Only the fields given in the change are replaced. For example, email "a"
                        // with phone null updates the email and keeps the stored phone.
                        val email = change.email ?: existing.email
                        val phone = change.phone ?: existing.phone
                        val metadata = change.customerMetadata ?: existing.customerMetadata
                        publishAccount(
                            existing.copy(
                                email = email,
                                phone = phone,
                                customerMetadata = metadata
                            )
                        )
                    }
                    ValidationResult.Success
                } ?: ValidationResult.Failure.Unexpected(IllegalStateException("Failed to change account, it's null"))
            }

            is Result2.Failure -> result.error.toValidationResult()
        }
    }

    suspend fun refreshTokenV1(): Result2<RefreshTokenResult> {
        return when (val result = api.refreshToken()) {
            is Result2.Success -> {
                val entity = result.data
                val accessToken = when {
                    // An access token that is null or empty falls back to oldToken. For
                    // example, accessToken "" makes oldToken the saved and returned token.
                    entity.accessToken.isNullOrEmpty() -> entity.oldToken
                    else -> entity.accessToken
                }
                // Tokens are saved before the result is built, so storage already holds them when
                // the caller receives the result.
                tokenStorage.saveTokens(
                    accessToken = accessToken,
                    refreshToken = entity.refreshToken
                )
                Result2.Success(
                    RefreshTokenResult(
                        token = JwtToken(accessToken),
                        refreshToken = entity.refreshToken
                    )
                )
            }

            is Result2.Failure -> {
                CommonUtils.logError(result.error, "Could not refresh token (message=${result.message}).")
                // The failure is passed on unchanged after logging.
                result
            }
        }
    }

    suspend fun refreshTokenV2(refreshToken: String): Result2<RefreshTokenResult> {
        // The refresh token is sent as a bearer header, so "abc" is sent as "Bearer abc".
        return when (val result = authenticationApi.refreshTokenV2("Bearer $refreshToken")) {
            is Result2.Success -> {
                val entity = result.data
                // Unlike refreshTokenV1, the access token is saved as returned, with no fallback
                // to an old token.
                tokenStorage.saveTokens(
                    accessToken = entity.accessToken,
                    refreshToken = entity.refreshToken
                )
                Result2.Success(
                    RefreshTokenResult(
                        token = JwtToken(entity.accessToken),
                        refreshToken = entity.refreshToken
                    )
                )
            }

            is Result2.Failure -> {
                CommonUtils.logError(result.error, "Could not refresh token (message=${result.message}).")
                result
            }
        }
    }

    suspend fun updateAddress(
        formatted: String?,
        street: String,
        number: String,
        postal: String,
        city: String
    ): ValidationResult {
        val snapshot = api.updateAccount(
            AccountUpdateDTO(
                formatted = formatted,
                street = street,
                number = number,
                postal = postal,
                city = city
            )
        )

        // Any result that is not a Failure counts as success here.
        return when (snapshot) {
            is Result2.Failure -> snapshot.error.toValidationResult()
            else -> {
                // Suspends until an account is present in the state, then uses that snapshot.
                val account = accountState.filterNotNull().first()

                // The formatted value is only sent to the server and is not stored locally. The
                // local address joins street and number with a space, so "Main" and "12" become
                // "Main 12".
                publishAccount(
                    account.copy(
                        address = when {
                            account.address != null -> Address(
                                address = "$street $number",
                                zip = postal,
                                city = city
                            )

                            else -> Address(
                                address = "$street $number",
                                zip = postal,
                                city = city
                            )
                        }
                    )
                )
                ValidationResult.Success
            }
        }
    }

    companion object {

        /**
         * Turns the mobile-number and email server error codes into validation errors for the
         * matching field, using the error's message as the text. Every other error, server or not,
         * becomes Unexpected.
         */
        fun Throwable.toValidationResult(): ValidationResult {
            return when (this) {
                is ServerError -> when (errorCode) {
                    "error.validation.mobilenumber" -> {
                        ValidationResult.Failure.ValidationError(
                            field = ValidationField.PHONE_NUMBER,
                            text = UiText.PlainText((this.message ?: this.localizedMessage)!!)
                        )
                    }

                    "error.validation.email" -> {
                        ValidationResult.Failure.ValidationError(
                            field = ValidationField.EMAIL,
                            text = UiText.PlainText((this.message ?: this.localizedMessage)!!)
                        )
                    }

                    else -> ValidationResult.Failure.Unexpected(this)
                }

                else -> ValidationResult.Failure.Unexpected(this)
            }
        }
    }
}
