/*
 * Composes the clinic location section as one vertically scrolling column: title, address, a map,
 * opening hours, contact-person buttons, a divider and a contact card. The same LatLng sets both
 * the camera's starting target and the single map entry, so the entry starts at the centre of the
 * map.
 */
package unnamed

import androidx.compose.material.Text
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.rememberCameraPositionState
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList

/**
 * Holds the UI state, an externally owned scroll state and a link callback; invoking the instance
 * emits the composable content.
 */
class LocationSectionContent(
    private val state: ListingClinicInformationUiState,
    private val scrollState: ScrollState,
    private val onLinkClicked: (String) -> Unit
) {
    @Composable
    operator fun invoke() {
        val location = state.location
        // A missing location falls back to 0.0 for both coordinates, so the camera and the entry
        // sit at latitude 0, longitude 0 instead of failing.
        val latLng = LatLng(location?.latitude ?: 0.0, location?.longitude ?: 0.0)
        // The builder block runs only when the camera state is first created, so a later change of
        // state.location does not move the camera.
        val cameraPositionState = rememberCameraPositionState {
            position = CameraPosition.Builder().target(latLng).build()
        }

        // Scrolling is disabled while the map camera moves
        Column(
            modifier = Modifier
                .verticalScroll(scrollState, enabled = !cameraPositionState.isMoving)
                .padding(vertical = AppTheme.spacing.extraLarge)
        ) {
            Text(
                text = stringResource(id = R.string.location_title),
                modifier = Modifier.padding(horizontal = AppTheme.spacing.large),
                color = AppTheme.colors.primaryText,
                style = AppTheme.typography.headlineSmall
            )
            Text(
                text = state.address,
                modifier = Modifier.padding(horizontal = AppTheme.spacing.large),
                color = AppTheme.colors.primaryText,
                style = AppTheme.typography.bodyLarge
            )

            // The map gets a one-element persistent list built from the clinic's id, coordinates,
            // name and phone number.
            ClinicMapContent(
                cameraPositionState = cameraPositionState,
                clinics = persistentListOf(
                    ClinicMapEntry(
                        state.clinicId,
                        latLng,
                        state.name,
                        state.phoneNumber
                    )
                ),
                modifier = Modifier
                    .padding(top = AppTheme.spacing.large)
                    .height(270.dp)
                    .fillMaxWidth()
            )

            // Opening hours are always shown collapsed: the expand and collapse callbacks do
            // nothing, and the full openingHours list is also passed as today's hours.
            OpeningHoursSection(
                onExpand = {},
                onCollapse = {},
                openingHours = state.openingHours,
                isExpanded = false,
                todayOpeningHours = state.openingHours,
                specialOpeningHours = state.openingHoursText,
                modifier = Modifier.padding(
                    horizontal = AppTheme.spacing.extraLarge,
                    vertical = AppTheme.spacing.extraExtraLarge
                ),
                showDivider = false
            )

            // Contact persons are converted to an immutable list before being handed to the button
            // holder.
            PrimaryButtonHolder(
                links = state.contactPersons.toImmutableList(),
                modifier = Modifier.padding(horizontal = AppTheme.spacing.extraLarge)
            )

            SectionDivider(
                modifier = Modifier
                    .padding(horizontal = AppTheme.spacing.extraLarge)
                    .padding(vertical = AppTheme.spacing.extraExtraLarge)
            )

            // Phone clicks from the card are forwarded unchanged to onLinkClicked.
            ContactCard(
                onPhoneClicked = onLinkClicked,
                address = state.address,
                name = state.name,
                modifier = Modifier
                    .padding(horizontal = AppTheme.spacing.extraLarge)
                    .padding(bottom = AppTheme.spacing.extraLarge),
                phone = state.phoneNumber
            )
        }
    }
}
