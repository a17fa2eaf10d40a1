/*
 * Shows the missed call from the view model's collected state and sends each button press back to
 * the view model as an event on a coroutine. The view model answers on its events stream, and the
 * launched effect turns those answers into starting the call activity or closing the dialog.
 * Control therefore runs from button, to missedCallActionCoroutine, to the view model, to an
 * effect, to onClose. Because the state is collected with collectAsState, the column recomposes
 * whenever the view model emits a new state.
 */
package unnamed

import android.content.Intent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import coil.ImageLoader
import kotlinx.coroutines.launch

/**
 * The missed call dialog: the staff member who called and when, with call back (when the
 * patient may start calls) and close. The view model's effects open the call or close the dialog;
 * a call back starts a new call, in the custom theme when the conversation's theme provider
 * accepts it (the effect's third value, as the call screen's use_custom_theme reads it).
 */
@Composable
internal fun MissedCallScreen(
    viewModel: MissedCallViewModel,
    imageLoader: ImageLoader,
    onClose: () -> Unit,
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val state by viewModel.uiStateFlow.collectAsState()

    // Keyed on the view model, so the collection restarts only when a different view model is
    // passed, and it runs for as long as the screen stays composed.
    LaunchedEffect(viewModel) {
        viewModel.events.collect { effect ->
            when (effect) {
                is MissedCallViewModel.ViewModelEffect.OpenCall -> {
                    context.startActivity(
                        Intent(effect.callActivityIntent).apply {
                            // NEW_TASK lets the activity start from a context that is not an
                            // activity. SINGLE_TOP reuses a call activity that is already on top
                            // instead of stacking a second one.
                            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP
                            putExtra("conversation_id", effect.conversationId)
                            putExtra("is_new_call", true)
                            putExtra("use_custom_theme", effect.isIncoming)
                        }
                    )
                    // The dialog closes right after the call activity is started.
                    onClose()
                }
                is MissedCallViewModel.ViewModelEffect.DismissMissedCallDialog -> onClose()
            }
        }
    }

    Column(
        modifier = Modifier.fillMaxWidth().background(AppTheme.colors.background).padding(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        val staff = state.staffProfile
        // The spinner stays until loading has ended and a staff profile is present, so a loaded
        // state with no profile still shows only the spinner.
        if (state.isLoading || staff == null) {
            CircularProgressIndicator()
        } else {
            StaffAvatar(staff.avatarUrl, staff.displayName, "", 96, 0.dp, imageLoader)
            Text(
                text = stringResource(R.string.missed_call_title, staff.displayName),
                color = AppTheme.colors.textPrimary,
                style = AppTheme.typography.heading,
            )
            // The call time line is left out when the state has no time.
            state.callTime?.let {
                Text(text = it, color = AppTheme.colors.textPrimary, style = AppTheme.typography.body)
            }
            if (state.canStartCall) {
                PrimaryButton(
                    onClick = {
                        scope.launch {
                            missedCallActionCoroutine(MissedCallViewModel.ViewModelEvent.OnCallStaffBack, viewModel)
                        }
                    },
                    modifier = Modifier.fillMaxWidth(),
                ) { Text(stringResource(R.string.missed_call_call_back)) }
            }
            // Close is shown whenever the profile is loaded, whether or not call back is offered.
            SecondaryButton(
                onClick = {
                    scope.launch {
                        missedCallActionCoroutine(MissedCallViewModel.ViewModelEvent.DismissDialogClicked, viewModel)
                    }
                },
                modifier = Modifier.fillMaxWidth(),
            ) { Text(stringResource(R.string.missed_call_close)) }
        }
    }
}
