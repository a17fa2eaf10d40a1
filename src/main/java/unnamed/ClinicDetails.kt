/*
 * Holds a clinic's identity, address, unit, booking type, optional phone number and location, and
 * its bookable day slots. Equality, hashing and the string form are written out by hand over all
 * nine fields, as a data class would generate them.
 */
package unnamed

import kotlinx.collections.immutable.ImmutableList
import se.elnefen.clinic.models.Location

class ClinicDetails(
    val clinicId: String,
    val clinicName: String,
    val clinicAddress: String,
    val unitName: String,
    val unitDescription: String,
    val bookingType: BookingType2,
    val clinicTimeBookingPhoneNumber: String?,
    val clinicLocation: Location?,
    val daySlots: ImmutableList<DaySlot>
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The exact runtime class must match, so an instance of a subclass never equals a
        // ClinicDetails.
        if (javaClass != other?.javaClass) return false

        other as ClinicDetails

        if (clinicId != other.clinicId) return false
        if (clinicName != other.clinicName) return false
        if (clinicAddress != other.clinicAddress) return false
        if (unitName != other.unitName) return false
        if (unitDescription != other.unitDescription) return false
        if (bookingType != other.bookingType) return false
        if (clinicTimeBookingPhoneNumber != other.clinicTimeBookingPhoneNumber) return false
        if (clinicLocation != other.clinicLocation) return false
        // daySlots compares by list contents in order, so the same slots in a different order make
        // two objects unequal.
        if (daySlots != other.daySlots) return false

        return true
    }

    /**
     * Combines the same nine fields that equals compares, each step multiplying by 31, so equal
     * objects always hash equal. A null phone number or location contributes 0.
     */
    override fun hashCode(): Int {
        var result = clinicId.hashCode()
        result = 31 * result + clinicName.hashCode()
        result = 31 * result + clinicAddress.hashCode()
        result = 31 * result + unitName.hashCode()
        result = 31 * result + unitDescription.hashCode()
        result = 31 * result + bookingType.hashCode()
        result = 31 * result + (clinicTimeBookingPhoneNumber?.hashCode() ?: 0)
        result = 31 * result + (clinicLocation?.hashCode() ?: 0)
        result = 31 * result + daySlots.hashCode()
        return result
    }

    override fun toString(): String {
        // The phone number and location appear in plain text, and null ones print as "null".
        return "ClinicDetails(clinicId=$clinicId, clinicName=$clinicName, clinicAddress=$clinicAddress, unitName=$unitName, unitDescription=$unitDescription, bookingType=$bookingType, clinicTimeBookingPhoneNumber=$clinicTimeBookingPhoneNumber, clinicLocation=$clinicLocation, daySlots=$daySlots)"
    }
}
