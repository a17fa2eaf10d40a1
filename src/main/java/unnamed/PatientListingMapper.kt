package unnamed

/**
 * The listing-response helpers under the name their callers use.
 */
typealias PatientListingMapper = PatientListingUtils
