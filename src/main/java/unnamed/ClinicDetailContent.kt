/*
 * Lays out one clinic's detail page as a single column of stacked sections. Every value arrives
 * already formatted from the caller. The only tap it reports back is the phone-number button,
 * through onCallClinic. The map section is a ClinicMapContent with one entry, centred on the
 * clinic; the other sections are themed text.
 */
package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.CameraPositionState
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import se.elnefen.clinic.models.Location

/**
 * The clinic detail body: heading and name, a map with the clinic's marker (while no error dialog
 * shows and a location is known), today's and the planned opening hours, the offers, then the
 * name and address with a button that calls the clinic's phone number.
 */
@Composable
fun ClinicDetailContent(
    clinicName: String,
    errorDialog: CommonDialogData?,
    location: Location?,
    clinicId: String,
    clinicAddress: String,
    clinicPhoneNumber: String,
    isOpenNow: Boolean,
    businessHoursToday: String,
    scheduledBusinessHours: String,
    offering: ImmutableList<String>,
    onCallClinic: (String) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(modifier = modifier.fillMaxWidth()) {
        Text(
            text = stringResource(R.string.clinic_detail_heading),
            modifier = Modifier.padding(horizontal = AppTheme.spacing.screenHorizontal),
            color = AppTheme.colors.textPrimary,
            style = AppTheme.typography.heading,
        )
        Text(
            text = clinicName,
            modifier = Modifier.padding(horizontal = AppTheme.spacing.screenHorizontal),
            color = AppTheme.colors.textPrimary,
            style = AppTheme.typography.title,
        )
        // When this block is skipped, the hours section moves up directly under the clinic name.
        // The null check also keeps LatLng from being built without coordinates.
        if (errorDialog == null && location != null) {
            val position = LatLng(location.latitude, location.longitude)
            // The camera state is keyed on the position. Recomposition keeps the same camera while
            // the clinic stays put, and a new location builds a fresh camera instead of leaving it
            // at the old spot.
            val cameraState = remember(position) {
                // Zoom level 14, tilt 0 and bearing 0 give a flat, north-up view centred on the
                // clinic.
                CameraPositionState(CameraPosition(position, 14f, 0f, 0f))
            }
            // The entry list holds only this clinic, so the map shows a single marker at the
            // camera's centre.
            ClinicMapContent(
                cameraPositionState = cameraState,
                clinics = listOf(ClinicMapEntry(clinicId, position, clinicAddress, clinicPhoneNumber)).toImmutableList(),
                modifier = Modifier
                    .padding(top = AppTheme.spacing.screenHorizontal)
                    .height(270.dp)
                    .fillMaxWidth(),
                enabled = false,
            )
        }
        Column(
            modifier = Modifier.padding(
                horizontal = AppTheme.spacing.contentHorizontal,
                vertical = AppTheme.spacing.contentVertical,
            )
        ) {
            // Today's hours fall back to the secondary colour when the clinic is closed. Only an
            // open clinic's line uses the primary text colour.
            Text(
                text = businessHoursToday,
                color = if (isOpenNow) AppTheme.colors.textPrimary else AppTheme.colors.textSecondary,
                style = AppTheme.typography.body,
            )
            Text(
                text = scheduledBusinessHours,
                color = AppTheme.colors.textSecondary,
                style = AppTheme.typography.body,
            )
        }
        // The offers get the same horizontal content padding as the hours block above and the
        // contact block below.
        OffersList(offering, Modifier.padding(horizontal = AppTheme.spacing.contentHorizontal))
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = AppTheme.spacing.contentHorizontal)
                .padding(top = AppTheme.spacing.itemGap, bottom = AppTheme.spacing.contentHorizontal),
        ) {
            Text(text = clinicName, color = AppTheme.colors.textSecondary, style = AppTheme.typography.body)
            Text(text = clinicAddress, color = AppTheme.colors.textSecondary, style = AppTheme.typography.body)
            // The button hands onCallClinic the same string it displays; this composable does no
            // dialling itself.
            TextButton(onClick = { onCallClinic(clinicPhoneNumber) }, modifier = Modifier.fillMaxWidth()) {
                Text(text = clinicPhoneNumber)
            }
        }
        // A closing gap of sectionGap height keeps whatever follows clear of the phone button.
        Spacer(modifier = Modifier.fillMaxWidth().height(AppTheme.spacing.sectionGap))
    }
}
