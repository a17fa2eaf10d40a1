/*
 * Static helpers, callable from Java, that read a PatientListingResponse: the clinic name of the
 * first open listing, adult and child selections, patient ids split by listingPossible and clinic
 * presence, and checks over a given set of ids. Helpers that take a nullable response return an
 * empty string, an empty list or false for null. General utilities sit alongside: a rounding
 * negation, font families, overflow mode names, directory creation and a binary search.
 */
package unnamed

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import java.io.File
import java.io.IOException
import kotlin.math.ceil
import kotlin.math.floor
import se.elnefen.clinic.service.models.ClinicData
import se.elnefen.clinic.service.models.PatientListing
import se.elnefen.clinic.service.models.ListingStatus
import se.elnefen.clinic.service.models.PatientListingResponse
import se.elnefen.clinic.service.models.PatientType

object PatientListingUtils {
    @JvmStatic
    fun getClinicName(patientListingResponse: PatientListingResponse?): String {
        // A null response, no listing with listingPossible, or no clinic all end as an empty
        // string.
        return if (patientListingResponse != null) {
            val nullableData = getFirstClinicData(patientListingResponse)
            nullableData?.clinicName
        } else {
            null
        }.orEmpty()
    }

    @JvmStatic
    fun getFirstClinicData(patientListingResponse: PatientListingResponse): ClinicData? {
        // Only the first open listing is used; later ones are skipped even when this one has no
        // clinic.
        val availableListing = patientListingResponse.listings.firstOrNull { it.listingPossible }
        val clinic = availableListing?.clinics
        return if (clinic != null) clinic.firstOrNull() else null
    }
    /**
     * Rounds away from zero, then flips the sign: 2.3 gives -3, -2.3 gives 3, and 0 gives 0.
     */
    @JvmStatic
    fun negateTruncated(f: Float): Int = (if (f >= 0) ceil(f) else floor(f)).toInt() * -1
    @JvmStatic
    fun findFirstAdult(response: PatientListingResponse): PatientListing? =
        response.listings.firstOrNull { it.patientType == PatientType.Adult }
    @JvmStatic
    fun fontFamilyOf(vararg fonts: Font): FontFamily = FontFamily(*fonts)
    @JvmStatic
    fun intsEqual(a: Int, b: Int): Boolean = a == b
    @JvmStatic
    fun describeMode(mode: Int): String {
        return when {
            intsEqual(mode, 1) -> "Clip"
            intsEqual(mode, 2) -> "Ellipsis"
            intsEqual(mode, 3) -> "Visible"
            else -> "Invalid"
        }
    }
    @JvmStatic
    fun ensureDirectory(location: File) {
        // mkdirs runs only for a missing path; if it fails, the isDirectory recheck still accepts
        // a directory made meanwhile, so it throws only when no directory is there.
        if (!location.exists() && !location.mkdirs() && !location.isDirectory) {
            throw IOException("Could not create directory at $location")
        }
    }
    @JvmStatic
    fun allMatchingAreAdults(response: PatientListingResponse?, patientIds: List<String>): Boolean {
        // Ids absent from the response are ignored, so the result is true when none match; only a
        // null response gives false.
        val listings = response?.listings ?: return false
        return listings
            .filter { patientIds.contains(it.patientId) }
            .all { it.patientType == PatientType.Adult }
    }
    @JvmStatic
    fun hasActiveListings(response: PatientListingResponse?): Boolean {
        val listings = response?.listings ?: return false
        // A listing counts as active when listing is no longer possible and it has a clinic, the
        // same test listedPatientIds uses.
        return listings.any { it != null && !it.listingPossible && it.clinics.isNotEmpty() }
    }
    @JvmStatic
    fun getFlaggedIds(response: PatientListingResponse?): List<String> {
        val listings = response?.listings ?: return emptyList()
        return listings.filter { it.listingPossible }.map { it.patientId }
    }
    @JvmStatic
    fun getChildListings(response: PatientListingResponse): ArrayList<PatientListing> =
        response.listings.filterTo(ArrayList()) { it.patientType == PatientType.Child }
    /** The ids of the patients already listed: listing no longer possible and a clinic set. */
    @JvmStatic
    fun listedPatientIds(response: PatientListingResponse?): List<String> =
        response?.listings.orEmpty().filter { !it.listingPossible && it.clinics.isNotEmpty() }.map { it.patientId }

    /**
     * Whether every one of patientIds is listed and confirmed by the clinic, so it stands in the
     * clinic's local files; false for a null response or no ids.
     */
    @JvmStatic
    fun isListedWithLocalFiles(response: PatientListingResponse?, patientIds: List<String>): Boolean {
        // The counts must match: ids [a, b] with only a in the listings give sizes 1 and 2, hence
        // false.
        val listings = response?.listings?.filter { patientIds.contains(it.patientId) }.orEmpty()
        return patientIds.isNotEmpty() && listings.size == patientIds.size &&
            listings.all { it.listingStatus == ListingStatus.confirmed }
    }

    /** The ids of the response's child patients; none for a null response. */
    @JvmStatic
    fun childListings(response: PatientListingResponse?): List<String> =
        response?.let { getChildListings(it) }.orEmpty().map { it.patientId }

    @JvmStatic
    fun hasFlaggedListing(response: PatientListingResponse?): Boolean {
        val listings = response?.listings ?: return false
        return listings.any { it != null && it.listingPossible }
    }
    @JvmStatic
    fun binarySearch(array: IntArray, value: Int): Int {
        var low = 0
        var high = array.size - 1
        while (low <= high) {
            // ushr keeps the midpoint right even when low + high overflows Int.
            val mid = (low + high) ushr 1
            when {
                value > array[mid] -> low = mid + 1
                value < array[mid] -> high = mid - 1
                else -> return mid
            }
        }
        return -(low + 1)
    }

}
