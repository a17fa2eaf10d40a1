/*
 * Defines a closed set of enlistment navigation destinations, each carrying a base route string.
 * Some destinations also expose a pattern whose "{key}" placeholder segments are built by the
 * companion buildPath extension from the shared key fields. Only StartListing also offers a
 * builder that fills those segments with concrete values.
 */
package unnamed

import java.io.Serializable

sealed class EnlistRoute(val route: String) : Serializable {
    val clinicIdKey = "clinicId"
    val patientIdsKey = "patientIds"
    val bankIdSignUrlKey = "bankIdSignUrl"
    val bankIdSessionKey = "bankIdSession"


    companion object {
        // Appends each argument as a "{name}" placeholder path segment.
        fun String.buildPath (vararg argName: String) =
            "${this}/${argName.joinToString("/") { "{$it}" }}"
    }

    data object Offer : EnlistRoute("enlist-offer")
    data object Terms : EnlistRoute("enlist-terms") {
        val pattern: String = route.buildPath(clinicIdKey)
    }

    data object StartListing : EnlistRoute("enlist-start-listing") {
        val pattern: String = route.buildPath(clinicIdKey, patientIdsKey)
        /**
         * Produces a concrete path matching pattern, with all patient ids comma-joined into one
         * segment; for example "c1" and ["a","b"] give "enlist-start-listing/c1/a,b" for pattern
         * "enlist-start-listing/{clinicId}/{patientIds}".
         */
        fun buildPath(clinicId: String, patientId: List<String>): String =
            this.route + "/$clinicId/${patientId.joinToString(",")}"

    }

    data object ClinicSelection : EnlistRoute("enlist-select-clinic")
    data object ClinicDetail : EnlistRoute("enlist-clinic-detail") {
        val pattern: String = route.buildPath(clinicIdKey)
    }
    data object NoClinicAvailable : EnlistRoute("enlist-no-clinics")


    data object ProfileSelection : EnlistRoute("enlist-select-profiles") {
        val pattern: String = route.buildPath(patientIdsKey)
    }
    data object BankIdSigning : EnlistRoute("enlist-bank-id-sign") {
        val pattern: String = route.buildPath(bankIdSignUrlKey, bankIdSessionKey)
    }
    data object Declined : EnlistRoute("enlist-declined")

    data object AddChild : EnlistRoute("enlist-add-child")
    data object AddChildExternal : EnlistRoute("add-child-external")
}
