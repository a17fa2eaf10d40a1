package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.CameraPositionState
import com.google.maps.android.compose.GoogleMap
import com.google.maps.android.compose.MarkerInfoWindowContent
import com.google.maps.android.compose.rememberMarkerState
import kotlinx.collections.immutable.ImmutableList
import se.elnefen.clinic.models.Location

// The clinic selection's pieces: the scrolling list, its rows, the tabs and the map of clinics.

/**
 * A scrolling column whose bottom edge fades into targetMm, the colour behind it.
 */
@Composable
fun FadingEdgeColumn(
    targetMm: Color,
    modifier: Modifier = Modifier,
    content: @Composable ColumnScope.() -> Unit,
) {
    Column(
        modifier = modifier
            .drawWithContent {
                drawContent()
                val edge = 24.dp.toPx()
                drawRect(
                    brush = Brush.verticalGradient(listOf(Color.Transparent, targetMm), startY = size.height - edge, endY = size.height),
                    topLeft = Offset(0f, size.height - edge),
                )
            }
            .verticalScroll(rememberScrollState()),
        content = content,
    )
}

/**
 * One clinic of the list, shown by its name.
 */
@Composable
fun ClinicItem(clinicId: String, clinicName: String, modifier: Modifier = Modifier) {
    Text(
        text = clinicName,
        modifier = modifier.padding(horizontal = AppTheme.dimensions.spacingLarge),
        style = AppTheme.typography.subtitle1,
    )
}

@Composable
fun SectionDivider(modifier: Modifier = Modifier) {
    Divider(modifier = modifier)
}

/**
 * A row of tabs, one per item; onSelect gets the picked item's type and its index.
 */
@Composable
fun <T> TabSelector(
    items: ImmutableList<TabSelectorItem<T>>,
    onSelect: (T, Int) -> Unit,
    modifier: Modifier = Modifier,
    selected: Int = 0,
) {
    TabRow(selectedTabIndex = selected, modifier = modifier, backgroundColor = AppTheme.colors.background) {
        items.forEachIndexed { index, item ->
            Tab(
                selected = index == selected,
                onClick = { onSelect(item.type, index) },
                text = { Text(item.name) },
                icon = item.image?.let { { Icon(it, contentDescription = null) } },
            )
        }
    }
}

/**
 * No clinic in the patient's county: a note and a way back.
 */
@Composable
fun EmptyClinicList(modifier: Modifier = Modifier, onBackClicked: () -> Unit) {
    Column(modifier = modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        Text(text = stringResource(R.string.clinic_selection_empty), style = AppTheme.typography.subtitle1)
        TextButton(onClick = onBackClicked, modifier = Modifier.padding(top = AppTheme.dimensions.spacingLarge)) {
            Text(text = stringResource(R.string.clinic_selection_empty_back))
        }
    }
}

/**
 * A clinic shown on the map: its id, position and name.
 */
data class ClinicClusterItem(val id: String, val position: LatLng, val title: String, val snippet: String?)

fun Location.toLatLng(): LatLng = LatLng(latitude, longitude)

/**
 * The map with a marker per clinic; tapping a marker hands its clinic on.
 */
@Composable
fun AppMap(
    cameraPositionState: CameraPositionState,
    clusterItems: ImmutableList<ClinicClusterItem>,
    onClusterItemInfoWindowClick: (ClinicClusterItem) -> Boolean,
    modifier: Modifier = Modifier,
) {
    GoogleMap(modifier = modifier, cameraPositionState = cameraPositionState) {
        clusterItems.forEach { item ->
            key(item.id, item.position) {
                MarkerInfoWindowContent(
                    state = rememberMarkerState(position = item.position),
                    onClick = { onClusterItemInfoWindowClick(item) },
                ) {
                    Text(text = item.title)
                }
            }
        }
    }
}
