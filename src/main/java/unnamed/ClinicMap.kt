/*
 * Shows clinics on a map with a card for the selected clinic, or a placeholder icon in inspection
 * mode. With several clinics, their locations form bounds that set the starting camera; a single
 * clinic instead centers the camera and is selected at once. Tapping a marker's info window
 * selects the matching clinic and moves the camera there, and the selection state drives the
 * fading card, whose detail click passes the clinic to onItemClicked.
 */
package unnamed

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLngBounds
import com.google.maps.android.compose.rememberCameraPositionState
import androidx.compose.ui.platform.LocalInspectionMode
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

@Composable
fun ClinicMap(
    clinics: ImmutableList<Clinic>,
    onItemClicked: (clinic: Clinic) -> Unit,
    modifier: Modifier = Modifier,
) {
    // When LocalInspectionMode is set, only a centered check icon is drawn and the function returns before
    // any bounds, camera or selection state is created.
    if (LocalInspectionMode.current) {
        Box(
            modifier =
                Modifier
                    .fillMaxSize()
                    .padding(bottom = AppTheme.spacing.bottomInset)
                    .background(
                        MaterialTheme.colorScheme.surface,
                        RectangleShape,
                    ),
            contentAlignment = Alignment.Center,
        ) {
            Icon(
                imageVector = Icons.Filled.CheckCircle,
                contentDescription = "",
                tint = MaterialTheme.colorScheme.primary,
            )
        }
        return
    }
    val boundsBuilder = LatLngBounds.builder()
    clinics.map { it.location.toLatLng() }.forEach { boundsBuilder.include(it) }
    // Bounds are built only for two or more clinics; with zero or one the value stays null and
    // build() is skipped.
    val bounds = if (clinics.size > 1) boundsBuilder.build() else null
    val selectedClinic = remember { mutableStateOf<Clinic?>(null) }
    // The initializer runs only when the camera state is first created, so later changes to
    // clinics neither move the camera nor change the selection here.
    val cameraPositionState = rememberCameraPositionState {
        if (clinics.size > 1) {
            // A padding of 0 fits the bounds edge to edge.
            bounds?.let { move(CameraUpdateFactory.newLatLngBounds(it, 0)) }
        } else {
            clinics.firstOrNull()?.let {
                move(CameraUpdateFactory.newLatLng(it.location.toLatLng()))
                // With one clinic the card shows immediately; with none, the camera does not move
                // and nothing is selected.
                selectedClinic.value = it
            }
        }
    }
    Box(modifier = modifier) {
        // An info window click selects the clinic whose id equals the item's id, or null if none
        // match, which hides the card. It then re-centers the camera on the item and returns true.
        AppMap(
            cameraPositionState = cameraPositionState,
            clusterItems = clinics.map { ClinicClusterItem(it.id, it.location.toLatLng(), it.name, null) }.toImmutableList(),
            onClusterItemInfoWindowClick = {
                selectedClinic.value = clinics.firstOrNull { clinic -> clinic.id == it.id }
                cameraPositionState.move(CameraUpdateFactory.newLatLng(it.position))
                return@AppMap true
            },
            modifier = Modifier.fillMaxWidth().padding(bottom = AppTheme.spacing.bottomInset),
        )
        AnimatedVisibility(
            visible = selectedClinic.value != null,
            enter = fadeIn(),
            exit = fadeOut(),
        ) {
            selectedClinic.value?.let {
                // The card sits at the bottom center of a box filling 90% of the available size.
                Box(
                    modifier = Modifier.fillMaxSize(fraction = 0.9f).fillMaxWidth(),
                    contentAlignment = Alignment.BottomCenter,
                ) {
                    // The detail click passes the clinic selected at this composition to
                    // onItemClicked.
                    ClinicCard(
                        onClinicDetailClick = { onItemClicked(it) },
                        clinicName = it.name,
                        clinicAddress = it.address,
                        modifier =
                            Modifier.fillMaxWidth()
                                .padding(horizontal = AppTheme.spacing.cardPadding)
                                .padding(bottom = AppTheme.spacing.cardPadding),
                    )
                }
            }
        }
    }
}
