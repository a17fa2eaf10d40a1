/*
 * Holds a clinic's id, map position, address and optional phone number.
 */
package unnamed

import com.google.android.gms.maps.model.LatLng

data class ClinicMapEntry(
    val clinicId: String,
    val latLng: LatLng,
    val address: String,
    val phoneNumber: String?,
)
