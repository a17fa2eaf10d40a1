/*
 * Renders a clinic card: the name, the address split into lines, a fixed, non-interactive map
 * centred on the clinic with a marker, a full-width navigation button, and optionally a divider
 * with patient information text. The camera position is created once from the clinic coordinates,
 * and a shared mapReady flag is set to true whenever the camera stops moving. Navigation is handed
 * to the caller through onNavigateTo.
 */
package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.GoogleMap
import com.google.maps.android.compose.MapProperties
import com.google.maps.android.compose.MapUiSettings
import com.google.maps.android.compose.Marker
import com.google.maps.android.compose.MarkerState
import com.google.maps.android.compose.rememberCameraPositionState
import se.elnefen.clinic.models.Location

/**
 * mapReady is caller-owned state when it is passed in; the default is a local state that already
 * starts as true.
 */
@ExperimentalMaterial3Api
@Composable
fun ClinicInfo(
    clinicId: String,
    clinicAddress: String,
    clinicName: String,
    description: String?,
    location: Location?,
    showInfo: Boolean,
    modifier: Modifier = Modifier,
    expanded: Boolean = false,
    elevation: Dp = AppTheme.dimensions.zero,
    mapReady: MutableState<Boolean> = remember { mutableStateOf(true) },
    onNavigateTo: () -> Unit,
) {
    // A null location places the clinic, and so both the marker and the camera, at latitude 0.0
    // and longitude 0.0.
    val clinicPosition = LatLng(
        location?.latitude ?: 0.0,
        location?.longitude ?: 0.0,
    )
    // The initializer runs only when the state is first remembered, so a later location change
    // moves the marker, which reads clinicPosition on each composition, but not the camera.
    val cameraPositionState = rememberCameraPositionState {
        // Zoom 15 with tilt 0 and bearing 0 gives a flat, north-up view.
        position = CameraPosition(
            clinicPosition,
            15F,
            0F,
            0F,
        )
    }
    // The effect is keyed on isMoving, so it restarts on each change and sets mapReady once the
    // camera comes to rest; it never sets the flag back to false.
    LaunchedEffect(cameraPositionState.isMoving) {
        if (!cameraPositionState.isMoving) {
            mapReady.value = true
        }
    }
    Surface(
        shape = RoundedCornerShape(elevation),
        color = AppTheme.colors.surface,
        modifier = modifier.fillMaxWidth(),
    ) {
        Column(modifier = Modifier.padding(AppTheme.dimensions.spacing)) {
            Text(
                text = clinicName,
                color = AppTheme.colors.onSurface,
                style = AppTheme.typography.body,
            )
            Spacer(modifier = Modifier.height(AppTheme.dimensions.spacingSmall))
            // Each comma-separated part of the address goes on its own line
            BasicText(
                text = clinicAddress.replace(",", "\n"),
                style = AppTheme.typography.body.copy(color = AppTheme.colors.regular),
            )
            Spacer(modifier = Modifier.height(AppTheme.dimensions.spacing))
            Surface(
                shape = RoundedCornerShape(AppTheme.dimensions.spacingSmall),
                color = AppTheme.colors.surfaceVariant,
                modifier = Modifier.fillMaxWidth(),
            ) {
                // Zoom, tilt and scroll gestures and the zoom controls are turned off, so the user
                // cannot pan or zoom away from the clinic; the map is sized to 250 dp high.
                GoogleMap(
                    cameraPositionState = cameraPositionState,
                    properties = MapProperties(),
                    uiSettings = MapUiSettings()
                        .copy(
                            zoomControlsEnabled = false,
                            zoomGesturesEnabled = false,
                            tiltGesturesEnabled = false,
                            scrollGesturesEnabled = false,
                            scrollGesturesEnabledDuringRotateOrZoom = false,
                        ),
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(250.dp),
                ) {
                    // The marker's info window shows the description as its title, which may be
                    // null, and the full, unsplit address as its snippet.
                    Marker(
                        state = MarkerState(
                            clinicPosition,
                        ),
                        title = description,
                        snippet = clinicAddress,
                    )
                }
            }
            Spacer(modifier = Modifier.height(AppTheme.dimensions.spacing))
            Row {
                StyledOutlineButton(
                    onClick = onNavigateTo,
                    shape = AppTheme.shapes.button,
                    padding = PaddingValues(horizontal = AppTheme.dimensions.outlineButtonPadding),
                    modifier = Modifier
                        .fillMaxWidth(),
                ) {
                    Row(
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Text(text = "Navigera till")
                    }
                }
            }

            // With showInfo false the card ends after the navigation button, with no trailing
            // spacer.
            if (showInfo) {
                Spacer(modifier = Modifier.height(AppTheme.dimensions.spacing))

                Divider()

                Spacer(modifier = Modifier.height(AppTheme.dimensions.spacingSmall))

                Text(
                    text = stringResource(id = R.string.patient_info),
                    style = AppTheme.typography.body,
                )

                Spacer(modifier = Modifier.height(AppTheme.dimensions.spacingSmall))
            }
        }
    }

}
