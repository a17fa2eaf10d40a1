/*
 * Draws a clinic map for Compose, choosing its branch from LocalInspectionMode. In inspection mode
 * it shows a single clickable marker image over a surface-coloured box. Otherwise it shows a real
 * GoogleMap with its built-in controls turned off. Both branches show details through
 * ContactInfoRow, which puts an address line above a phone line on an elevated surface.
 */
package unnamed

import android.view.MotionEvent
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInteropFilter
import androidx.compose.ui.res.painterResource
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.maps.android.compose.CameraPositionState
import com.google.maps.android.compose.GoogleMap
import com.google.maps.android.compose.MapUiSettings
import com.google.maps.android.compose.MarkerInfoWindowContent
import com.google.maps.android.compose.rememberMarkerState
import androidx.compose.ui.platform.LocalInspectionMode
import kotlinx.collections.immutable.ImmutableList

/**
 * When LocalInspectionMode is set, this draws a static marker that toggles a contact row. Otherwise it draws
 * a Google map with one marker per clinic.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun ClinicMapContent(
    cameraPositionState: CameraPositionState,
    clinics: ImmutableList<ClinicMapEntry>,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onMarkerClick: (ClinicMapEntry) -> Boolean = { false },
    onMapClick: () -> Unit = {}
) {
    if(LocalInspectionMode.current){
        // Whether the inspection-mode contact row is shown; it starts hidden.
        var popRow by remember {
            mutableStateOf(false)
        }

        Box(
            modifier = modifier.background(ColorKey.current.surface).clickable {
                // The marker image handles its own click, so only a click elsewhere on the box
                // reaches this and hides the row.
                popRow = false
            },
            contentAlignment = Alignment.TopStart
        ) {

            Image(
                painter = painterResource(id = R.drawable.ic_map_marker),
                contentDescription = null,
                modifier = Modifier.align(Alignment.Center).clickable {
                    popRow = true
                }
            )
            if(popRow){
                // Placed by the box's TopStart alignment, so it sits at the top-left and is drawn
                // over the marker image if they overlap.
                ContactInfoRow("Address","PhoneNumber")
            }
        }
    }
    else {
        val mapModifier = modifier.pointerInteropFilter {
            // Each ACTION_DOWN calls onMapClick and returns false, so that touch is not reported
            // as consumed; every other action returns true.
            if (it.action == MotionEvent.ACTION_DOWN) {
                onMapClick()
                false
            } else {
                true
            }
        }
        // The compass, indoor level picker, map toolbar, my-location button and zoom controls are
        // all switched off, so interaction is limited to gestures, markers and the callbacks
        // passed in.
        GoogleMap(
            cameraPositionState = cameraPositionState,
            modifier = mapModifier,
            uiSettings = MapUiSettings(
                compassEnabled = false,
                indoorLevelPickerEnabled = false,
                mapToolbarEnabled = false,
                myLocationButtonEnabled = false,
                zoomControlsEnabled = false
            )
        ) {

            // Marker state is remembered per clinic and coordinate, so a later coordinate change
            // or reorder moves the marker.
            clinics.forEach { clinic ->
                val markerState = key(clinic.clinicId, clinic.latLng) { rememberMarkerState(position = clinic.latLng) }

                // onClick hands the clinic to onMarkerClick. Under the Maps marker-click contract,
                // returning false (the default lambda) keeps the default behaviour of opening the
                // info window and moving the camera, and returning true suppresses it.
                MarkerInfoWindowContent(
                    state = markerState,
                    icon = BitmapDescriptorFactory.defaultMarker(),
                    onClick = {
                        onMarkerClick(clinic)
                    },
                ) {
                    // A null phone number still produces a second line, but an empty one.
                    ContactInfoRow(address = clinic.address, phoneNumber = clinic.phoneNumber.orEmpty())
                }
            }
        }
    }
}

@Composable
fun ContactInfoRow(address: String, phoneNumber: String, modifier: Modifier = Modifier) {

    // Bottom padding comes from the card theme and the corner shape from the button theme, while
    // the background uses the theme's text colour.
    Surface(
        modifier = modifier.padding(bottom = LocalCardTheme.current.bottomSpacing),
        shape = LocalButtonTheme.current.shape,
        color = ColorKey.current.text,
        elevation = CardTheme.elevation
    ) {
        Column {
           Text(text = address)
            Text(text = phoneNumber)
        }

    }
}
