package unnamed

/**
 * A marker on the map: the maps library's own Marker class under the name the map code uses.
 */
typealias MarkerHandle = com.google.android.gms.maps.model.Marker
