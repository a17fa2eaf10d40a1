/*
 * Handles terms-dialog actions: Accept hides the dialog, stores a flag and calls the terms
 * service, while OpenTerms emits a ShowTerms event.
 */
package unnamed

import androidx.core.content.edit
import kotlinx.coroutines.flow.update

// View model functions

suspend fun OverviewTermsDialogViewModel.handleActionSuspendLambda(action: OverviewTermsDialogViewModel.Action) {
    when (action) {
        is OverviewTermsDialogViewModel.Action.Accept -> {
            // The dialog is hidden before the acceptTerms call, so it closes even if that call
            // suspends or throws.
            state.update {
                it.copy(dialogState = VisibilityState.Hidden)
            }

            // With androidx edit the change is applied asynchronously, because commit defaults to
            // false.
            preferences.sharedPreferences.edit { putBoolean("firstLogin", true) }

            accountRepository.services().terms.acceptTerms()
        }

        is OverviewTermsDialogViewModel.Action.OpenTerms -> {
            // send suspends until the channel accepts the event.
            eventChannel.send(OverviewTermsDialogViewModel.Event.ShowTerms(params = params.params))
        }
    }
}
