/*
 * One immutable snapshot of the listing sign step: the clinic, its profiles, how it signs, and the
 * confirm button's flags.
 */
package unnamed

import se.elnefen.clinic.service.models.SignMode

data class ListingSignState(
    val profiles: List<DoctorProfile>,
    val clinicName: String,
    val clinicId: String,
    val listingConfirmEnabled: Boolean,
    val isButtonInProgress: Boolean,
    val signProviderData: SignProviderData,
    val signMode: SignMode,
    val listingSuccessDialog: DialogData2?
)
