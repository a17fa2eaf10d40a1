package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.rememberCameraPositionState
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList

@Composable
fun ClinicScreen(
    patientInfo: PatientInfo,
    modifier: Modifier = Modifier,
    viewModel: ClinicViewModel = hiltViewModel(),
    navigator: AppNavigator2 = rememberNavigator(),
) {
    // Keyed on the view model, so collection restarts only when a different instance is supplied,
    // and it is cancelled when the screen leaves composition.
    LaunchedEffect(viewModel) {
        viewModel.events.collect(NavigationEventCollector(navigator))
    }
    // Sends LoadData once per view model when entering composition. patientInfo is not a key, so a
    // new patientInfo with the same view model does not reload.
    DisposableEffect(viewModel) {
        viewModel.handleAction(ClinicAction.LoadData(patientInfo))
        // Nothing to release; the effect exists only to run the load.
        onDispose { }
    }
    val readOnlyState by viewModel.readOnlyState.collectAsState()
    ClinicContent(
        uiState = readOnlyState,
        categoryIndex = readOnlyState.categoryIndex,
        showActions = readOnlyState.showActions ?: false,
        onPhoneClicked = {
            viewModel.handleAction(ClinicAction.UserPressedClinicPhoneNumber)
        },
        onBookUrgentTreatmentCentreClicked = {
            viewModel.handleAction(ClinicAction.UserPressedBookUrgentTreatmentCentre)
        },
        onCallBookingClicked = {
            viewModel.handleAction(ClinicAction.UserPressedCallBooking)
        },
        onFailedToInitializeDialogConfirmed = {
            viewModel.handleAction(ClinicAction.UserPressedOkOnFailedToInitializeError)
        },
        onCreateConversationDismissed = {
            viewModel.handleAction(ClinicAction.CreateConversationErrorDialogDismissed)
        },
        onContactMyClinicPressed = { categoryId ->
            viewModel.handleAction(ClinicAction.MyClinicPressed(readOnlyState.clinicId, categoryId))
        },
        onBookUrgentCarePressed = {
            viewModel.handleAction(ClinicAction.BookUrgentCarePressed(readOnlyState.clinicId))
        },
        onBookNightlyUrgentCarePressed = {
            viewModel.handleAction(ClinicAction.BookNightlyUrgentCarePressed(readOnlyState.clinicId))
        },
        onBookSkinCarePressed = {
            viewModel.handleAction(ClinicAction.BookSkinCarePressed(readOnlyState.clinicId))
        },
        modifier = modifier,
    )
}

@Composable
fun ClinicContent(
    uiState: ClinicState,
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
    // The contact button needs all three: a category, an enabled state and the feature flag.
    val showContactMyClinic =
        categoryIndex != null
            && uiState.isEnabled
            && FeatureFlags[FeatureToggles.contactMyClinic]
    // Only the "no" button reports the initialization failure; "yes" does nothing.
    DialogComposables.StateDialog(
        state = uiState.dialogState,
        onYesClicked = NoOpCallback,
        onNoClicked = onFailedToInitializeDialogConfirmed,
    )
    // Only the "no" button reports that the conversation error dialog was dismissed.
    DialogComposables.StateDialog(
        state = uiState.secondDialogState,
        onYesClicked = NoOpDismissCallback,
        onNoClicked = onCreateConversationDismissed,
    )
    ScreenSurface(
        modifier = modifier,
        color = uiState.background
    ) {
        // A missing location falls back to coordinates 0.0, 0.0 rather than skipping the map.
        val latLng = LatLng(
            uiState.location?.latitude ?: 0.0,
            uiState.location?.longitude ?: 0.0
        )
        // The initializer runs only on first composition, so a later location change does not move
        // the camera.
        val cameraPositionState = rememberCameraPositionState {
            position = CameraPosition.fromLatLngZoom(latLng, 12f)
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
            // The map always shows exactly one marker, for this clinic.
            ClinicMapContent(
                cameraPositionState = cameraPositionState,
                entries = persistentListOf(
                    ClinicMapEntry(
                        clinicId = uiState.clinicId,
                        location = latLng,
                        address = uiState.address,
                        phone = uiState.phoneNumber,
                    )
                ),
                modifier = Modifier
                    .padding(top = AppTheme.spacing.itemSpacing)
                    .height(270.dp)
                    .fillMaxWidth(),
            )
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(AppTheme.spacing.screenPadding),
                verticalArrangement = Arrangement.spacedBy(AppTheme.spacing.itemSpacing),
            ) {
                // Arguments are positional, so their order must match the BookingSection
                // parameters.
                BookingSection(
                    onBookUrgentTreatmentCentreClicked,
                    onCallBookingClicked,
                    uiState.appointments,
                    uiState.conversations,
                    uiState.urgentTreatmentCentre,
                    uiState.callBooking,
                    Modifier.padding(vertical = AppTheme.spacing.sectionSpacing),
                    false
                )
                // categoryIndex is checked again so the compiler can smart-cast it to Int inside
                // the lambda.
                if (showContactMyClinic && categoryIndex != null) {
                    ContactMyClinicButton(
                        modifier = Modifier.fillMaxWidth(),
                        onClick = {
                            onContactMyClinicPressed(categoryIndex)
                        }
                    )
                }
                // Extra booking actions appear only for the Stockholm region, and only when
                // showActions is true.
                if (showActions && uiState.region == Region2.AB) {
                    ClinicActionsSection(
                        uiState.name,
                        onBookUrgentCarePressed,
                        onBookNightlyUrgentCarePressed,
                        onBookSkinCarePressed,
                        Modifier.fillMaxWidth()
                    )
                }
                // The offers list is left out when there are no categories.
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
                ClinicPhoneNumberRow(
                    onClick = { onPhoneClicked() },
                    name = uiState.name,
                    address = uiState.address,
                    modifier = Modifier.padding(
                        top = AppTheme.spacing.dividerSpacing,
                        bottom = AppTheme.spacing.itemSpacing
                    ),
                    text = if (showContactMyClinic) null else uiState.phoneNumber,
                )
            }
        }
    }
}
