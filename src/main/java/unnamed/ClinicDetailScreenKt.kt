/*
 * Shows one clinic's details and connects them to ClinicDetailViewModel. ClinicDetailRoute asks
 * the view model to load the clinic, collects its state and passes the values into
 * ClinicDetailScreen, which only draws them and reports taps through callbacks. Every user action
 * in the route, system back included, goes to the view model as a ClinicDetailViewModel.Action
 * through handleAction. The view model answers with new state or with one-off ViewEffects, which
 * the route turns into navigation or a phone call through its own callbacks. The call-confirm
 * dialog is drawn by the screen, while the error dialog is drawn by the route.
 */
package unnamed

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.AlertDialog
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import kotlinx.collections.immutable.ImmutableList
import se.elnefen.clinic.models.Location

/**
 * Stateless layout with a toolbar holding a back button, the clinic details in the body, an enlist
 * button at the bottom unless isEnlistHidden is true, and a confirm dialog whenever callDialog is
 * non-null. It keeps no state of its own: each tap is reported through the matching callback, and
 * the caller decides what happens next.
 */
@Composable
fun ClinicDetailScreen(
    clinicId: String,
    clinicName: String,
    clinicAddress: String,
    clinicPhoneNumber: String,
    location: Location?,
    isOpenNow: Boolean,
    businessHoursToday: String,
    scheduledBusinessHours: String,
    offering: ImmutableList<String>,
    callDialog: CommonDialogData?,
    errorDialog: CommonDialogData?,
    onEnlist: () -> Unit,
    onCallClinic: (String) -> Unit,
    onCallDialogResponse: (Boolean) -> Unit,
    onBackPressed: () -> Unit,
    isEnlistHidden: Boolean,
    modifier: Modifier = Modifier,
) {
    val backgroundColor = LocalAppColors.current.background

    Scaffold(
        modifier = modifier,
        topBar = {
            TopAppBar(
                title = { },
                modifier = Modifier.padding(top = LocalDimensions.current.spacingMedium),
                navigationIcon = {
                    IconButton(onClick = onBackPressed) {
                        Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = null)
                    }
                },
                backgroundColor = LocalAppColors.current.background,
                elevation = 0.dp
            )
        },
        bottomBar = {
            if (!isEnlistHidden) {
                // Left out entirely when isEnlistHidden is true, so the Scaffold keeps no bottom
                // space for it; the route fills this flag from its hideEnlist argument.
                AppButton(
                    onClick = onEnlist,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = LocalDimensions.current.spacingMedium)
                        .padding(
                            top = LocalDimensions.current.spacingSmall,
                            bottom = LocalDimensions.current.spacingLarge
                        )
                ) {
                    Text(text = "")
                }
            }
        },
        backgroundColor = backgroundColor
    ) { paddingValues ->
        ColoredContainer(
            color = LocalAppColors.current.background,
            modifier = Modifier
                .fillMaxWidth()
                .padding(paddingValues)
        ) {
            // The body gets the raw values plus onCallClinic; a call request goes out through that
            // callback, and the confirm dialog below appears only once the caller supplies a
            // non-null callDialog.
            ClinicDetailContent(
                clinicName = clinicName,
                errorDialog = errorDialog,
                location = location,
                clinicId = clinicId,
                clinicAddress = clinicAddress,
                clinicPhoneNumber = clinicPhoneNumber,
                isOpenNow = isOpenNow,
                businessHoursToday = businessHoursToday,
                scheduledBusinessHours = scheduledBusinessHours,
                offering = offering,
                onCallClinic = onCallClinic
            )
        }
    }

    // Drawn after the Scaffold, so it sits over the content. Its buttons only report a choice, so
    // the dialog stays on screen until the caller sets callDialog back to null.
    callDialog?.let { data ->
        AnimatedVisibility(visible = true) {
            // Keyed on onCallDialogResponse, so the same dismiss lambda is reused across
            // recompositions until the callback itself changes.
            val onDismiss = remember(onCallDialogResponse) { { onCallDialogResponse(false) } }
            AlertDialog(
                onDismissRequest = onDismiss,
                confirmButton = {
                    TextButton(onClick = { onCallDialogResponse(true) }) {
                        Text(text = data.positiveButtonText.resolve(LocalContext.current))
                    }
                },
                dismissButton = {
                    TextButton(onClick = { onCallDialogResponse(false) }) {
                        // negativeButtonText may be null; orEmpty then gives the dismiss button an
                        // empty label, but a tap on it still reports false, just like a tap
                        // outside the dialog.
                        Text(text = data.negativeButtonText?.resolve(LocalContext.current).orEmpty())
                    }
                },
                title = { Text(text = data.title.resolve(LocalContext.current)) },
                text = { Text(text = data.description.resolve(LocalContext.current)) }
            )
        }
    }
}

/**
 * Stateful entry point that ties ClinicDetailScreen to a ClinicDetailViewModel, by default the one
 * obtained with hiltViewModel, and maps the view model's effects onto the navigation callbacks
 * given by the caller.
 */
@Composable
internal fun ClinicDetailRoute(
    clinicId: String,
    onBack: () -> Unit,
    onEnlist: (String) -> Unit,
    onCallClinic: (String) -> Unit,
    modifier: Modifier = Modifier,
    viewModel: ClinicDetailViewModel = hiltViewModel(),
    hideEnlist: Boolean = false
) {
    // Reads the current lifecycle owner; it is used only as the key of the effect below.
    val owner = rememberUpdatedState(LocalLifecycleOwner.current).value
    // Sends LoadData on first composition and again whenever the lifecycle owner instance changes.
    // A different clinicId alone does not rerun it, because clinicId is not one of the keys.
    DisposableEffect(owner) {
        viewModel.handleAction(ClinicDetailViewModel.Action.LoadData(clinicId))
        onDispose { }
    }

    // Keyed on the view model, so collection starts once and runs until the route leaves
    // composition or the view model changes. Effects are handled one at a time, in the order they
    // are emitted.
    LaunchedEffect(viewModel) {
        // CallClinic carries the phone number chosen by the view model, while NavigateToEnlist
        // uses the route's own clinicId rather than any data from the effect.
        viewModel.effectFlow.collect { effect ->
            when (effect) {
                is ClinicDetailViewModel.ViewEffect.NavigateBack -> onBack()
                is ClinicDetailViewModel.ViewEffect.NavigateToEnlist -> onEnlist(clinicId)
                is ClinicDetailViewModel.ViewEffect.CallClinic -> onCallClinic(effect.phoneNumber)
            }
        }
    }

    // System back goes to the view model as Back, the same action the toolbar arrow sends. Leaving
    // the screen happens only when NavigateBack comes back through effectFlow.
    BackHandler { viewModel.handleAction(ClinicDetailViewModel.Action.Back) }

    // Each new state recomposes the route, and the screen below is rebuilt from clinicDetailData
    // and the two dialog fields.
    val state by viewModel.state.collectAsState()

    // The content lambda gets the loaded data and a modifier from LoadableContent. onEnlist sends
    // the route's clinicId, and the dialog answer carries data.phoneNumber so the view model has
    // the number to call once the user confirms.
    LoadableContent(
        modifier = modifier.fillMaxSize(),
        data = state.clinicDetailData
    ) { innerModifier, data ->
        ClinicDetailScreen(
            clinicId = data.id,
            clinicName = data.name,
            clinicAddress = data.address,
            clinicPhoneNumber = data.phoneNumber,
            location = data.location,
            isOpenNow = data.isOpenNow,
            businessHoursToday = data.openTimesToday,
            scheduledBusinessHours = data.plannedOpenHours,
            offering = data.offers,
            callDialog = state.callDialog,
            errorDialog = state.errorDialog,
            onEnlist = { viewModel.handleAction(ClinicDetailViewModel.Action.EnlistToClinic(clinicId)) },
            onCallClinic = { phoneNumber -> viewModel.handleAction(ClinicDetailViewModel.Action.CallClinic(data.name)) },
            onCallDialogResponse = { confirmed -> viewModel.handleAction(ClinicDetailViewModel.Action.CallClinicDialog(confirmed, data.phoneNumber)) },
            onBackPressed = { viewModel.handleAction(ClinicDetailViewModel.Action.Back) },
            isEnlistHidden = hideEnlist,
            modifier = innerModifier
        )
    }

    // This dialog sits outside LoadableContent, so it shows whenever errorDialog is non-null, even
    // before data is loaded. Drawn last, it sits above the content. The failed load's try again
    // loads the clinic once more; any other confirm closes the dialog like its dismiss.
    state.errorDialog?.let { dialog ->
        AnimatedVisibility(visible = true) {
            // The confirm action is chosen by comparing the button label with a newly built
            // ResourceText for try_again, so a match depends on ResourceText comparing by value.
            CommonDialog(
                dialogData = dialog,
                onConfirmed = {
                    viewModel.handleAction(
                        if (dialog.positiveButtonText == ResourceText(R.string.try_again)) ClinicDetailViewModel.Action.LoadData(clinicId)
                        else ClinicDetailViewModel.Action.ErrorDialog
                    )
                },
                onDismissRequest = { viewModel.handleAction(ClinicDetailViewModel.Action.ErrorDialog) },
                descriptionContent = { Text(text = it) }
            )
        }
    }
}
