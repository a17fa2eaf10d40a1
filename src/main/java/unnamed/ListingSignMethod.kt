package unnamed

import se.elnefen.clinic.service.models.SignMode
import se.elnefen.clinic.service.models.SignType

/** How a listing started on the server is signed, from the clinic's sign type and mode. */
enum class ListingSignMethod {
    BankID,
    BankIDToClinic,
    ManualSigning,
    PassiveListening,
    SigningInApp1177;

    companion object {
        /**
         * A clinic without a sign type fails. A 1177 clinic without a sign mode is signed manually,
         * as Plain is the mode a clinic gets when it names none.
         */
        fun getListingMethod(signType: SignType?, signMode: SignMode?): kotlin.Result<ListingSignMethod> =
            when (signType) {
                SignType.BankId -> kotlin.Result.success(BankID)
                SignType.Sign1177 -> kotlin.Result.success(
                    when (signMode) {
                        SignMode.Form -> BankIDToClinic
                        SignMode.Listening -> PassiveListening
                        SignMode.Auto -> SigningInApp1177
                        SignMode.Plain, null -> ManualSigning
                    }
                )
                null -> kotlin.Result.failure(IllegalArgumentException("Clinic has no sign type"))
            }
    }
}
