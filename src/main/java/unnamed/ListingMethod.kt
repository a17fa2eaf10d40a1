package unnamed

import se.elnefen.clinic.service.models.SignMode
import se.elnefen.clinic.service.models.SignType

/** The listing method the offer uses, from a clinic's sign type and mode. */
enum class ListingMethod {
    Listening1177,
    Manual1177,
    NavetDoctor1177,
    NavetDoctorOtto1177,
    Unknown1177;

    companion object {
        /** A BankID clinic signs with BankID whatever its mode: it has no 1177 method, so its method is Unknown1177. */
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
            SignType.BankId -> kotlin.Result.success(Unknown1177)
        }
    }
}
