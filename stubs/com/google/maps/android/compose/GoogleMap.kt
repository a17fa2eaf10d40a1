// Stand-in for the maps Compose library (com.google.maps.android.compose), which the build can't use
// here. It holds only the members the app calls. No map is rebuilt: GoogleMap draws a plain
// placeholder and lists its markers in it, each as a plain item (its title, or its info window's
// content, which a tap on runs the marker's click); their icons and camera moves come from stand-in
// factories, as no map loads to set the maps SDK's up.
package com.google.maps.android.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.dynamic.IObjectWrapper
import com.google.android.gms.dynamic.ObjectWrapper
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker as MapMarker
import java.lang.reflect.Proxy

/** Camera of a map. Without a map, move() changes nothing and the camera never moves. */
class CameraPositionState(position: CameraPosition = CameraPosition(LatLng(0.0, 0.0), 0f, 0f, 0f)) {
    var position: CameraPosition by mutableStateOf(position)
    val isMoving: Boolean by mutableStateOf(false)

    fun move(update: CameraUpdate) {
    }
}

@Composable
inline fun rememberCameraPositionState(crossinline init: CameraPositionState.() -> Unit = {}): CameraPositionState =
    remember { setUpStandInFactories(); CameraPositionState().apply(init) }

class MapProperties

data class MapUiSettings(
    val compassEnabled: Boolean = true,
    val indoorLevelPickerEnabled: Boolean = true,
    val mapToolbarEnabled: Boolean = true,
    val myLocationButtonEnabled: Boolean = true,
    val scrollGesturesEnabled: Boolean = true,
    val scrollGesturesEnabledDuringRotateOrZoom: Boolean = true,
    val tiltGesturesEnabled: Boolean = true,
    val zoomControlsEnabled: Boolean = true,
    val zoomGesturesEnabled: Boolean = true,
)

class MarkerState(position: LatLng = LatLng(0.0, 0.0)) {
    var position: LatLng by mutableStateOf(position)
}

@Composable
fun rememberMarkerState(position: LatLng = LatLng(0.0, 0.0)): MarkerState = remember { MarkerState(position) }

/** Draws a placeholder in place of the map, with the content's markers listed in it. */
@Composable
fun GoogleMap(
    modifier: Modifier = Modifier,
    cameraPositionState: CameraPositionState = rememberCameraPositionState(),
    properties: MapProperties = MapProperties(),
    uiSettings: MapUiSettings = MapUiSettings(),
    content: (@Composable () -> Unit)? = null,
) {
    remember { setUpStandInFactories() }
    Column(modifier = modifier.background(Color.LightGray)) { content?.invoke() }
}

/**
 * The maps SDK's icon and camera factories are set up by a loaded map. No map loads here, so each
 * is set up once with a stand-in whose icons and camera moves hold only their kind.
 */
@PublishedApi
internal fun setUpStandInFactories() {
    standIn(BitmapDescriptorFactory::class.java) { BitmapDescriptorFactory.defaultMarker() }
    standIn(CameraUpdateFactory::class.java) { CameraUpdateFactory.zoomIn() }
}

private fun standIn(factory: Class<*>, works: () -> Any) {
    if (runCatching(works).isSuccess) return
    val setUp = factory.methods.single { it.returnType == Void.TYPE && it.parameterTypes.singleOrNull()?.isInterface == true }
    val delegate = Proxy.newProxyInstance(factory.classLoader, arrayOf(setUp.parameterTypes[0])) { _, method, _ ->
        if (method.returnType == IObjectWrapper::class.java) ObjectWrapper.wrap(method.name) else null
    }
    setUp.invoke(null, delegate)
}

@Composable
fun Marker(
    state: MarkerState = rememberMarkerState(),
    title: String? = null,
    snippet: String? = null,
) {
    title?.let { BasicText(it) }
}

@Composable
fun MarkerInfoWindowContent(
    state: MarkerState = rememberMarkerState(),
    icon: BitmapDescriptor? = null,
    onClick: (MapMarker) -> Boolean = { false },
    content: (@Composable (MapMarker) -> Unit)? = null,
) {
    val marker = remember { detachedMarker() }
    Box(modifier = Modifier.clickable { onClick(marker) }) { content?.invoke(marker) }
}

/**
 * The marker a click hands on. Only a map makes one, over its own internal delegate, so this one's
 * delegate answers every call with null.
 */
private fun detachedMarker(): MapMarker {
    val constructor = MapMarker::class.java.constructors.single()
    val delegate = Proxy.newProxyInstance(MapMarker::class.java.classLoader, arrayOf(constructor.parameterTypes[0])) { _, _, _ -> null }
    return constructor.newInstance(delegate) as MapMarker
}
