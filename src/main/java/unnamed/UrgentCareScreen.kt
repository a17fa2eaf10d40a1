/*
 * Shows the urgent care screen and connects it to its view model and navigator. UrgentCareScreen
 * resolves both, turns each event from the view model's event flow into a navigation call, and
 * passes the collected UI state to UrgentCareContent. UrgentCareContent only renders an error
 * dialog, a top bar with back navigation, and a loading container around the clinic selector. Its
 * callbacks flow back as UrgentCareAction values sent through handleAction.
 */
package unnamed

import android.app.Activity
import android.content.ContextWrapper
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import dagger.hilt.EntryPoints
import se.elnefen.booking.models.AppointmentSource

@Composable
fun UrgentCareContent(
    state: UrgentCareState,
    onBack: () -> Unit,
    onBookAppointment: (String, String, AppointmentSource) -> Unit,
    onRetry: () -> Unit
) {
    // Dismissing the dialog outside its buttons does nothing, so only confirming reaches onRetry.
    StateDialog(
        dialogState = state.errorDialog,
        onDismissRequest = {},
        onConfirmed = onRetry
    )
    val appColors = LocalAppColors.current
    // The scaffold uses this colour, and the top bar reads the same background again from
    // LocalAppColors.
    val backgroundColor = appColors.background
    Scaffold(
        topBar = {
            AppTopBar(
                title = { UpperCaseLabel(state) },
                navigationIcon = { BackNavigationIcon(onBack = onBack) },
                backgroundColor = LocalAppColors.current.background,
                elevation = 0
            )
        },
        backgroundColor = backgroundColor
    ) { paddingValues ->
        LoadingContainer(
            modifier = Modifier.padding(paddingValues),
            isLoading = state.loading
        ) {
            // The clinic list is a compiled composable lambda: it is invoked with this composer.
            AppointmentSourceSelector(state, onBookAppointment).invoke(currentComposer, 0)
        }
    }
}

@Composable
internal fun UrgentCareScreen(
    viewModel: UrgentCareViewModel = hiltViewModel(),
    navigator: AppNavigator2 = run {
        // Unwrap context wrappers until the hosting activity is reached
        val activity = LocalContext.current.let {
            // Follows baseContext links until an Activity is found; if the chain ends at a context
            // that is not a wrapper, the safe cast yields null and the elvis throws.
            var ctx = it
            while (ctx is ContextWrapper && ctx !is Activity) {
                ctx = ctx.baseContext
            }
            ctx as? Activity
        } ?: throw IllegalStateException()
        // Keyed on the activity, so the entry point lookup and type check run once per activity
        // rather than on every recomposition.
        remember(activity) {
            val injected = EntryPoints.get(activity, NavigatorEntryPoint::class.java).navigator()
            // Fails at composition if the bound navigator is not an AppNavigator2.
            if (injected !is AppNavigator2) {
                throw IllegalStateException("Type of injected navigator $injected is not ${AppNavigator2::class}")
            }
            injected
        }
    }
) {
    // Collection starts when the screen enters composition, is cancelled when it leaves, and
    // restarts only if a different view model instance is passed.
    LaunchedEffect(viewModel) {
        viewModel.eventFlow.collect { event ->
            when (event) {
                is UrgentCareEvent.Close -> navigator.popAll()

                is UrgentCareEvent.OpenClinic -> navigator.openAppointmentBooking(
                    appointmentType = event.actionType,
                    clinicId = event.clinicId,
                    unitName = event.clinicName,
                    appointmentSource = event.source
                )
            }
        }
    }
    val state by viewModel.uiStateFlow.collectAsState()
    UrgentCareContent(
        state = state,
        onBack = { viewModel.handleAction(UrgentCareAction.CloseClicked) },
        onBookAppointment = { clinicId, unitName, appoitmentSource ->
            viewModel.handleAction(
                UrgentCareAction.ClinicClicked(
                    clinicId,
                    unitName,
                    appoitmentSource
                )
            )
        },
        onRetry = { viewModel.handleAction(UrgentCareAction.ErrorDialogDismissed) }
    )
}
