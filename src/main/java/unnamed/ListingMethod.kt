package unnamed

import se.elnefen.clinic.service.models.SignMode
import se.elnefen.clinic.service.models.SignType

/** The 1177 listing method the offer uses, from a clinic's sign type and mode. */
enum class ListingMethod {
    Listening1177,
    Manual1177,
    NavetDoctor1177,
    NavetDoctorOtto1177,
    Unknown1177;

    companion object {
        /** Fails for sign types that have no 1177 listing method. */
        fun parse(signType: SignType, signMode: SignMode?): kotlin.Result<ListingMethod> = when (signType) {
            SignType.Sign1177 -> kotlin.Result.success(
                when (signMode) {
                    SignMode.Listening -> Listening1177
                    SignMode.Plain -> Manual1177
                    SignMode.Form -> NavetDoctor1177
                    SignMode.Auto -> NavetDoctorOtto1177
                    null -> Unknown1177
                }
            )
            SignType.BankId -> kotlin.Result.failure(IllegalArgumentException("No 1177 listing method for sign type $signType"))
        }
    }
}
