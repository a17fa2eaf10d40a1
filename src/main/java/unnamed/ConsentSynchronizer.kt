package unnamed

import java.util.Optional
import se.elnefen.models.preferences.Preferences

/**
 * Orchestrates the startup consent synchronization flow for a client.
 *
 * Responsibilities:
 * - Skip synchronization if `forceLogout` is true and no [ClientConsentManager] is present.
 * - Fetch server-side consents for the relevant consent codes.
 * - Validate server consents with the client through [ClientConsentManager].
 * - Report accepted marketing and tracking consents to analytics when client was not synchronized.
 * - Return a domain-specific [ConsentOutcome].
 *
 */
class ConsentSynchronizer(
    private val preferencesRepository: PreferencesRepository,
    private val commonAnalyticsManager: CommonAnalyticsManager,
    private val clientConsentManager: Optional<ClientConsentManager>,
    private val clientCommonConfig: ClientCommonConfig,
) {
    /**
     * High-level outcome of startup consent synchronization.
     */
    sealed class ConsentOutcome {
        /**
         * User must re-accepts onboarding/privacy consents.
         */
        data object ConsentsAcceptanceRequired : ConsentOutcome()

        /**
         * Synchronization finished and no extra navigation override is required.
         */
        data object NoActionNeeded : ConsentOutcome()
    }

    /**
     * Executes synchronization with backend consents and emits analytics when needed.
     *
     * Flow:
     * 1. Skip entire sync when [forceLogout] is true and no [ClientConsentManager] is present.
     * 2. Fetch backend consents for marketing, tracking, and client-supported consent codes.
     * 3. Validate backend consents through [ClientConsentManager].
     * 4. If client was not synchronized, report marketing and tracking acceptance to analytics.
     * 5. Map result to [ConsentOutcome] so caller can decide UI navigation behavior.
     *
     * @return [ConsentOutcome.ConsentsAcceptanceRequired] when user must re-accept consents;
     * otherwise [ConsentOutcome.NoActionNeeded].
     */
    suspend fun execute(forceLogout: Boolean): ConsentOutcome {
        // The early exit applies only when there is also no manager. With a manager present, a
        // forced logout still runs the full sync.
        if (forceLogout && !clientConsentManager.isPresent) return ConsentOutcome.NoActionNeeded
        // The list is mutable so client-specific codes can be appended. Marketing and tracking are
        // always requested, ahead of any client codes.
        val clientConsents = arrayListOf(ConsentToggle.Marketing.MARKETING, ConsentToggle.Tracking.TRACKING)
        // With no manager, no extra codes are added, and only marketing and tracking are fetched.
        val clientSpecificConsents = clientConsentManager.map { it.supportedConsents() }.orElse(emptyList())
        clientConsents.addAll(clientSpecificConsents)
        val consentsResult = preferencesRepository.getUserPreferences(*clientConsents.toTypedArray())
        val user = when (consentsResult) {
            is Result2.Failure -> {
                // A failed fetch does not abort the sync. Validation then receives null, and both
                // analytics flags below fall back to false.
                null // Can be null since we synchronize client based on null user preferences
            }

            is Result2.Success -> {
                consentsResult.data
            }
        }
        // Without a manager this always reports not synchronized, so the analytics below always
        // fire.
        val clientSynchronizationState = verifyAndSynchronizeConsents(user)
        if (!clientSynchronizationState.clientSynchronized) {
            // A null user, a missing list or an absent key all count as not accepted. On duplicate
            // keys, the first match wins.
            val isMarketingConsentAccepted =
                user?.preferences?.firstOrNull { it.name == ConsentToggle.Marketing.MARKETING.key }?.enabled ?: false
            val isTrackingConsentAccepted =
                user?.preferences?.firstOrNull { it.name == ConsentToggle.Tracking.TRACKING.key }?.enabled ?: false
            // Both consents go through the same call and are told apart only by their category.
            commonAnalyticsManager.setConsent(isMarketingConsentAccepted, ConsentCategory.MARKETING)
            commonAnalyticsManager.setConsent(isTrackingConsentAccepted, ConsentCategory.TRACKING)
        }
        return if (clientSynchronizationState.consentsAcceptanceRequired) {
            ConsentOutcome.ConsentsAcceptanceRequired
        } else {
            ConsentOutcome.NoActionNeeded
        }
    }

    /**
     * Synchronizes user preferences (consents) with the mobile app.
     *
     * Validates user consents with client and return information if user must accept consents
     *
     * @param user current user preferences
     * @return information if user must accept consents
     */
    private suspend fun verifyAndSynchronizeConsents(user: Preferences?): ClientSynchronizationState {
        if (!clientConsentManager.isPresent) return ClientSynchronizationState(
            clientSynchronized = false,
            consentsAcceptanceRequired = false,
        )
        val validator = clientConsentManager.get()
        val clientSynchronized = validator.validate(user?.preferences)
        // The stored flag is the negation of what validate returns. execute reports analytics only
        // when validate returned true.
        return ClientSynchronizationState(
            clientSynchronized = !clientSynchronized,
            consentsAcceptanceRequired = false,
        )
    }

    /**
     * Describes whether local client consents were synchronized from backend and
     * whether user consents acceptance is required before continuing.
     */
    private data class ClientSynchronizationState(
        val clientSynchronized: Boolean,
        val consentsAcceptanceRequired: Boolean,
    )
}
