/*
 * Shows a fixed header, a button for digital care and a toggle for the clinic list. Under the
 * toggle it shows either an error text or a clustered map of the view model's clinic entries. Taps
 * go to the view model as Actions. Navigation comes back as Navigation events, which one effect
 * collects and turns into the two callbacks. The expanded flag is kept here and survives
 * recreation through rememberSaveable; uiState decides what shows while it is set.
 */
package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.maps.android.compose.rememberCameraPositionState
import kotlinx.collections.immutable.toImmutableList
import unnamed.UnlistedNoClinicViewModel.Action
import unnamed.UnlistedNoClinicViewModel.Navigation

/**
 * The enlist graph's screen for a patient with no clinic to list at: UnlistedNoClinicViewModel's
 * clinics on a map that opens when the clinics are expanded (a marker hands on its clinic), and
 * seeking digital care instead.
 */
@Composable
fun UnlistedNoClinicScreen(
    onNavigateSeekDigitalCare: () -> Unit,
    onNavigateShowClinic: (clinicId: String) -> Unit,
    modifier: Modifier = Modifier,
    viewModel: UnlistedNoClinicViewModel = hiltViewModel(),
) {
    // Keyed on the view model, so LoadData is sent and collection starts once for each view model
    // instance, not on each recomposition. The collect call suspends for as long as the effect
    // lives, so LoadData has to be sent before it.
    LaunchedEffect(viewModel) {
        viewModel.handleAction(Action.LoadData)
        viewModel.navigationEvents.collect { event ->
            when (event) {
                // Navigation is matched exhaustively here, so adding an event type requires a
                // branch in this when.
                Navigation.NavigateToSeekDigitalCare -> onNavigateSeekDigitalCare()
                is Navigation.ShowClinicDetail -> onNavigateShowClinic(event.clinicId)
            }
        }
    }
    // Each uiState emission recomposes the screen; only the expanded branch below reads
    // clinicLoadError, mapEntries and mapBounds.
    val state by viewModel.uiState.collectAsState()
    val clinicsExpanded = rememberSaveable { mutableStateOf(false) }

    Column(
        modifier = modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .background(AppTheme.colors.background)
            .systemBarsPadding(),
        verticalArrangement = Arrangement.spacedBy(AppTheme.spacing.medium),
    ) {
        NoClinicImage()
        NoClinicMessage()
        AppButton(
            text = stringResource(R.string.no_clinic_seek_digital_care),
            onClick = { viewModel.handleAction(Action.SeekDigitalCareClicked) },
            modifier = Modifier.fillMaxWidth().padding(horizontal = AppTheme.spacing.large),
        )
        Text(
            text = stringResource(R.string.no_clinic_show_clinics),
            modifier = Modifier
                .fillMaxWidth()
                .clickable {
                    // The flag flips before the action is built, so the view model gets the new
                    // value: a tap while collapsed sends ClinicsExpanded(true).
                    clinicsExpanded.value = !clinicsExpanded.value
                    viewModel.handleAction(Action.ClinicsExpanded(clinicsExpanded.value))
                }
                .padding(horizontal = AppTheme.spacing.large, vertical = AppTheme.spacing.small),
            color = AppTheme.colors.primary,
            style = AppTheme.typography.body,
        )
        if (clinicsExpanded.value) {
            when {
                // An error takes precedence over data. If there is no error and either entries or
                // bounds are missing, nothing shows under the toggle.
                state.clinicLoadError != null -> Text(
                    text = stringResource(R.string.general_try_later_error),
                    modifier = Modifier.padding(horizontal = AppTheme.spacing.large),
                    color = AppTheme.colors.onBackground,
                    style = AppTheme.typography.body,
                )
                state.mapEntries != null && state.mapBounds != null -> {
                    // The branch condition has already checked mapEntries for null, so orEmpty
                    // never yields an empty list here.
                    val entries = state.mapEntries.orEmpty()
                    val bounds = state.mapBounds
                    // The initializer runs only when the camera state is first created, so the
                    // camera moves to the bounds once, with zero padding. Later changes to
                    // mapBounds do not move it.
                    val cameraPositionState = rememberCameraPositionState {
                        bounds?.let { move(CameraUpdateFactory.newLatLngBounds(it, 0)) }
                    }
                    // An info window click finds the entry whose clinicId equals the item's id and
                    // sends MarkerClicked with it. If none matches, nothing is sent. Returning
                    // true marks the click as consumed.
                    AppMap(
                        cameraPositionState = cameraPositionState,
                        clusterItems = entries.map { ClinicClusterItem(it.clinicId, it.latLng, it.address, it.phoneNumber) }.toImmutableList(),
                        onClusterItemInfoWindowClick = { item ->
                            entries.firstOrNull { it.clinicId == item.id }?.let { viewModel.handleAction(Action.MarkerClicked(it)) }
                            true
                        },
                        modifier = Modifier.fillMaxWidth().height(320.dp),
                    )
                }
            }
        }
    }
}

/**
 * A decorative header; its null contentDescription leaves it out of accessibility services.
 */
@Composable
private fun NoClinicImage() {
    Image(
        painter = painterResource(R.drawable.ic_hospital),
        contentDescription = null,
        modifier = Modifier.fillMaxWidth().padding(top = AppTheme.spacing.large),
    )
}

/**
 * Title and description as one block, spaced more tightly than the screen's outer column.
 */
@Composable
private fun NoClinicMessage() {
    Column(
        modifier = Modifier.padding(horizontal = AppTheme.spacing.large),
        verticalArrangement = Arrangement.spacedBy(AppTheme.spacing.small),
    ) {
        Text(
            text = stringResource(R.string.no_clinic_title),
            color = AppTheme.colors.onBackground,
            style = AppTheme.typography.title,
        )
        Text(
            text = stringResource(R.string.no_clinic_description),
            color = AppTheme.colors.onBackground,
            style = AppTheme.typography.body,
        )
    }
}
