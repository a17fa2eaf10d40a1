/*
 * ClinicScreen connects a ClinicViewModel to the stateless ClinicContent. It sends the view
 * model's navigation events to the navigator, asks for the patient's clinic data once, and turns
 * each user callback into a ClinicEvent passed to handleAction. ClinicContent draws everything
 * from a single ClinicState2: two state dialogs, the clinic title, a one-marker map centred on the
 * clinic, booking information, an optional contact button, an optional actions section, the offers
 * list and a name, address and phone block. The two private composables build the contact button
 * and that last block.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.rememberCameraPositionState
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList

@Composable
internal fun ClinicScreen(
    patientInfo: PatientInfo,
    modifier: Modifier = Modifier,
    viewModel: ClinicViewModel = hiltViewModel(),
    navigator: AppNavigator2 = injectedNavigator(),
) {
    // Keyed on the view model, so collection restarts only when a different view model instance is
    // passed in. It is cancelled when the screen leaves composition.
    LaunchedEffect(viewModel) {
        viewModel.events.collect(NavigationEventCollector(navigator))
    }
    // Sends LoadData once per view model when the effect enters composition. Because patientInfo
    // is not a key, a later patientInfo change does not send a second LoadData.
    DisposableEffect(viewModel) {
        viewModel.handleAction(ClinicEvent.LoadData(patientInfo))
        onDispose { }
    }
    // Each new state emitted by the view model recomposes the screen with that value.
    val readOnlyState by viewModel.readOnlyState.collectAsState()
    // A null isListed counts as false, which hides the actions section. The clinic name sent with
    // the MyClinic and booking events is read from the state when the button is pressed.
    ClinicContent(
        uiState = readOnlyState,
        categoryIndex = readOnlyState.categoryId,
        showActions = readOnlyState.isListed ?: false,
        onPhoneClicked = {
            viewModel.handleAction(ClinicEvent.UserPressedClinicPhoneNumber)
        },
        onBookUrgentTreatmentCentreClicked = {
            viewModel.handleAction(ClinicEvent.UserPressedBookUrgentTreatmentCentre)
        },
        onCallBookingClicked = {
            viewModel.handleAction(ClinicEvent.UserPressedCallBooking)
        },
        onFailedToInitializeDialogConfirmed = {
            viewModel.handleAction(ClinicEvent.UserPressedOkOnFailedToInitializeError)
        },
        onCreateConversationDismissed = {
            viewModel.handleAction(ClinicEvent.CreateConversationErrorDialogDismissed)
        },
        onContactMyClinicPressed = { categoryId ->
            viewModel.handleAction(ClinicEvent.MyClinicPressed(readOnlyState.name, categoryId))
        },
        onBookUrgentCarePressed = {
            viewModel.handleAction(ClinicEvent.BookUrgentCarePressed(readOnlyState.name))
        },
        onBookNightlyUrgentCarePressed = {
            viewModel.handleAction(ClinicEvent.BookNightlyUrgentCarePressed(readOnlyState.name))
        },
        onBookSkinCarePressed = {
            viewModel.handleAction(ClinicEvent.BookSkinCarePressed(readOnlyState.name))
        },
        modifier = modifier,
    )
}

/**
 * Stateless rendering of the clinic screen. Every user action is reported through a callback and
 * never handled here, so previews or tests can drive it with any state.
 */
@Composable
fun ClinicContent(
    uiState: ClinicState2,
    categoryIndex: Int?,
    showActions: Boolean,
    onPhoneClicked: () -> Unit,
    onBookUrgentTreatmentCentreClicked: () -> Unit,
    onCallBookingClicked: () -> Unit,
    onFailedToInitializeDialogConfirmed: () -> Unit,
    onCreateConversationDismissed: () -> Unit,
    onContactMyClinicPressed: (Int) -> Unit,
    onBookUrgentCarePressed: () -> Unit,
    onBookNightlyUrgentCarePressed: () -> Unit,
    onBookSkinCarePressed: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // All three conditions must hold. For example, categoryIndex 3, canContactClinic true and the
    // flag on show the contact button and hide the phone link further down. A null categoryIndex
    // hides the button and shows the phone link instead.
    val showContactMyClinic =
        categoryIndex != null
            && uiState.canContactClinic
            && FeatureFlags.get(FeatureToggles.contactMyClinic)
    // Only the confirm button reports the initialization failure; dismissing does nothing.
    StateDialog(
        dialogState = uiState.error,
        onDismissRequest = NoOpCallback,
        onConfirmed = onFailedToInitializeDialogConfirmed,
    )
    // Only the confirm button reports that the conversation error dialog was dismissed.
    StateDialog(
        dialogState = uiState.conversationError,
        onDismissRequest = NoOpDismissCallback,
        onConfirmed = onCreateConversationDismissed,
    )
    Surface(
        modifier = modifier,
        color = AppTheme.colors.background
    ) {
        // A missing location falls back to 0.0 for both coordinates, so the marker and the camera
        // are placed at that point rather than skipped.
        val latLng = LatLng(
            uiState.location?.latitude ?: 0.0,
            uiState.location?.longitude ?: 0.0
        )
        // The initializer runs only on first composition; the effect below moves the camera when the
        // location changes.
        val cameraPositionState = rememberCameraPositionState {
            position = CameraPosition.fromLatLngZoom(latLng, 12f)
        }
        // LatLng compares by its coordinates, so a recomposition with the same location does not
        // restart this effect or move the camera again.
        LaunchedEffect(latLng) {
            cameraPositionState.position = CameraPosition.fromLatLngZoom(latLng, 12f)
        }
        // Scrolling is disabled while the map camera is moving
        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState(), enabled = !cameraPositionState.isMoving)
                .padding(vertical = AppTheme.spacing.screenPadding)
        ) {
            Text(
                text = uiState.name,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = AppTheme.spacing.screenPadding),
                color = AppTheme.colors.textPrimary,
                style = AppTheme.typography.title,
            )
            // The map always gets exactly one entry, built from this clinic's state and using the
            // clinic name as its id.
            ClinicMapContent(
                cameraPositionState = cameraPositionState,
                clinics = persistentListOf(
                    ClinicMapEntry(
                        clinicId = uiState.name,
                        latLng = latLng,
                        address = uiState.address,
                        phoneNumber = uiState.phone,
                    )
                ),
                modifier = Modifier
                    .padding(top = AppTheme.spacing.itemSpacing)
                    .height(270.dp)
                    .fillMaxWidth(),
            )
            // Item spacing comes from spacedBy, so the sections below that are hidden leave no
            // gap.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(AppTheme.spacing.screenPadding),
                verticalArrangement = Arrangement.spacedBy(AppTheme.spacing.itemSpacing),
            ) {
                // Arguments are positional, so their order must match the BookingComposables
                // parameters.
                BookingComposables(
                    onBookUrgentTreatmentCentreClicked,
                    onCallBookingClicked,
                    uiState.isOpen,
                    uiState.hasUrgentCare,
                    uiState.openingHours,
                    uiState.plannedOpeningHours,
                    Modifier.padding(vertical = AppTheme.spacing.sectionSpacing),
                    false
                )
                // showContactMyClinic already requires a non-null categoryIndex. Checking it again
                // here lets Kotlin treat it as Int inside the click lambda.
                if (showContactMyClinic && categoryIndex != null) {
                    ContactMyClinicButton(
                        modifier = Modifier.fillMaxWidth(),
                        onClick = {
                            onContactMyClinicPressed(categoryIndex)
                        }
                    )
                }
                // The actions section appears only when the clinic is listed and its region is
                // Region2.AB.
                if (showActions && uiState.region == Region2.AB) {
                    ClinicActionsSection(
                        uiState.name,
                        onBookUrgentCarePressed,
                        onBookNightlyUrgentCarePressed,
                        onBookSkinCarePressed,
                        Modifier.fillMaxWidth()
                    )
                }
                // With no categories the offers list is left out. Otherwise the categories are
                // handed over as an immutable list.
                if (uiState.categories.isNotEmpty()) {
                    OffersList(
                        uiState.categories.toImmutableList(),
                        Modifier.padding(vertical = AppTheme.spacing.sectionSpacing)
                    )
                }
                Divider(
                    modifier = Modifier
                        .padding(horizontal = AppTheme.spacing.sectionSpacing)
                        .padding(bottom = AppTheme.spacing.dividerSpacing)
                )
                // When the contact button is shown, text is null, so the row shows only the name
                // and address and no tappable phone number.
                ClinicPhoneNumberRow(
                    onClick = { onPhoneClicked() },
                    name = uiState.name,
                    address = uiState.address,
                    modifier = Modifier.padding(
                        top = AppTheme.spacing.dividerSpacing,
                        bottom = AppTheme.spacing.itemSpacing
                    ),
                    text = if (showContactMyClinic) null else uiState.phone,
                )
            }
        }
    }
}

/**
 * The button that opens a conversation with the patient's own clinic.
 */
@Composable
private fun ContactMyClinicButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    AppButton(
        text = stringResource(R.string.contact_my_clinic),
        onClick = onClick,
        modifier = modifier,
    )
}

/**
 * The clinic's name and address, and its phone number when text is given; tapping the number
 * calls onClick.
 */
@Composable
private fun ClinicPhoneNumberRow(
    onClick: () -> Unit,
    name: String,
    address: String,
    modifier: Modifier = Modifier,
    text: String? = null,
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = AppTheme.spacing.screenPadding),
        verticalArrangement = Arrangement.spacedBy(AppTheme.spacing.textSpacing),
    ) {
        Text(text = name, color = AppTheme.colors.textPrimary, style = AppTheme.typography.title)
        Text(text = address, color = AppTheme.colors.textPrimary, style = AppTheme.typography.body)
        // Only the phone number line is clickable. The name and address above it never react to
        // taps.
        if (text != null) {
            Text(
                text = text,
                modifier = Modifier.clickable(onClick = onClick),
                color = AppTheme.colors.link,
                style = AppTheme.typography.body,
            )
        }
    }
}
