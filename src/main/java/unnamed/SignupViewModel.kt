/*
 * Holds the signup form state in a StateFlow and sends one-off effects (navigation results, close,
 * open URL) through an EventChannel exposed as effects. Construction reads the session parameters
 * from the SavedStateHandle, and init sends the Start destination for that session. handleAction
 * launches one coroutine per event on viewModelScope. Field edits copy the new value into the
 * state, set or clear that field's empty-value error and recompute whether Next is enabled.
 */
package unnamed

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class SignupViewModel
    constructor(
        internal val errorMessageFactory: ErrorMapper2,
        private val commonAnalyticsManager: CommonAnalyticsManager,
        private val commonAnalytics: CommonAnalytics,
        internal val commonAssets: CommonAssets,
        savedStateHandle: SavedStateHandle,
    ) : ViewModel() {

        // requireNotNull throws IllegalArgumentException while constructing the view model if no
        // "parameters" entry was saved.
        private val parameters: SessionParameters = requireNotNull(savedStateHandle["parameters"])

        // Effects are one-time events, kept apart from the persistent state flow.
        internal val effectChannel: EventChannel<SignupEffect> = EventChannel()
        val effects: Flow<SignupEffect> = effectChannel.flow

        // The form starts with empty text fields, null errors, two false flags and the error
        // dialog hidden.
        internal val mutableState = MutableStateFlow(
            AuthFormState(
                true,
                "",
                null,
                "",
                null,
                false,
                false,
                VisibilityState.Hidden,
            ),
        )
        val state: StateFlow<AuthFormState> = mutableState.asStateFlow()

        // The Start destination is sent as soon as the view model is created, with the session id
        // from the saved parameters.
        init {
            viewModelScope.launch {
                effectChannel.send(SignupEffect.Result(SignupNavigation.Destination.Start(parameters.sessionId)))
            }
        }

        // Each action runs in its own coroutine on viewModelScope, so callers don't suspend while
        // an effect is sent.
        internal fun handleAction(action: LoginEvent) {
            viewModelScope.launch {
                when (action) {
                    is LoginEvent.UserUpdatedAcceptedTerms -> {
                        // Tracking consent follows the terms checkbox in both directions.
                        commonAnalyticsManager.setConsent(
                            action.acceptedTerms,
                            ConsentCategory.TRACKING,
                        )
                        val phoneNumber = state.value.phoneNumber
                        val email = state.value.email
                        val termsAccepted = action.acceptedTerms
                        // Next is enabled only when email and phone are both non-empty and terms
                        // are accepted; for example, email "a", phone "" and terms true gives
                        // false.
                        val enabled = email.isNotEmpty() && phoneNumber.isNotEmpty() && termsAccepted
                        mutableState.update {
                            it.copy(
                                termsAccepted = termsAccepted,
                                enableNextButton = enabled,
                            )
                        }
                    }
                    is LoginEvent.UserUpdatedEmail -> {
                        val phoneNumber = state.value.phoneNumber
                        val email = action.email
                        val termsAccepted = state.value.termsAccepted
                        val enabled = email.isNotEmpty() && phoneNumber.isNotEmpty() && termsAccepted

                        mutableState.update {
                            it.copy(
                                email = email,
                                emailValidationError = if (email.isNotEmpty()) {
                                    null
                                } else {
                                    UiText.ResourceText(R.string.auth_form_enter_email_address_alert_content)
                                },
                                enableNextButton = enabled,
                            )
                        }
                    }
                    is LoginEvent.UserUpdatedPhoneNumber -> {
                        // The stored email and terms flag are combined with the new phone number,
                        // mirroring the email branch.
                        val email = state.value.email
                        val phoneNumber = action.phoneNumber
                        val termsAccepted = state.value.termsAccepted
                        val enabled = email.isNotEmpty() && phoneNumber.isNotEmpty() && termsAccepted
                        mutableState.update {
                            it.copy(
                                phoneNumber = phoneNumber,
                                phoneNumberValidationError = if (phoneNumber.isNotEmpty()) {
                                    null
                                } else {
                                    UiText.ResourceText(R.string.auth_form_enter_phone_number_alert_content)
                                },
                                enableNextButton = enabled,
                            )
                        }
                    }
                    is LoginEvent.UserConfirmedError -> {
                        // Confirming only hides the dialog and leaves every other field as it is.
                        mutableState.update { it.copy(errorDialogState = VisibilityState.Hidden) }
                    }
                    is LoginEvent.UserPressedNext -> {
                        // The current values are sent as they stand; this branch does not check
                        // enableNextButton.
                        val phoneNumber = state.value.phoneNumber
                        val email = state.value.email
                        val termsAccepted = state.value.termsAccepted

                        effectChannel.send(
                            SignupEffect.Result(
                                SignupNavigation.Destination.Details(
                                    SignupUserData(
                                        phoneNumber = phoneNumber,
                                        email = email,
                                        tcAgreed = termsAccepted,
                                    ),
                                ),
                            ),
                        )
                    }
                    is LoginEvent.UserPressedNavigateBack -> {
                        // The close event is tracked before the Close effect is sent.
                        commonAnalytics.track(Event.SignUpClosed)
                        effectChannel.send(SignupEffect.Close)
                    }
                    is LoginEvent.UserPressedNavigateToTerms -> {
                        // The terms URL comes from commonAssets at the moment of the press.
                        effectChannel.send(SignupEffect.OpenUrl(commonAssets.termsUrl()))
                    }
                    is LoginEvent.BankIdEffectForwarded -> {
                        // Launching separately lets this action's coroutine finish without waiting
                        // for the effect to be handled.
                        val effect = action.effect
                        // The effect is handled in a separate coroutine on the view model scope.
                        viewModelScope.launch { handleBankIdEffect(effect) }
                    }
                    is LoginEvent.BankIdStateForwarded -> {
                        // Only the loading flag is taken from the forwarded BankID state.
                        val bankIdState = action.state
                        mutableState.update { it.copy(isLoading = bankIdState.isLoading) }
                    }
                }
            }
        }
    }
