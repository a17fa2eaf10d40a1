package unnamed

import se.elnefen.bankId.data.model.LoginSwedenResponse
import se.elnefen.models.login.LoginResponse
import retrofit2.http.Field as cm0
import retrofit2.http.FormUrlEncoded as ds0
import retrofit2.http.POST as Zg1
import unnamed.Result2 as GA1

/**
 * Every endpoint takes region and use_test_bankid. Login and sign-up also take a session_id.
 */
internal interface BankIdApi {
    @ds0
    @Zg1("/login/bankid/start")
    suspend fun startBankIdLogin(
        @cm0("use_test_bankid") useTestBankID: Boolean,
        @cm0("region") region: String,
    ): GA1<LoginSwedenResponse>

    @ds0
    @Zg1("/login/bankid")
    suspend fun login(
        @cm0("session_id") sessionId: String,
        @cm0("use_test_bankid") useTestBankID: Boolean,
        @cm0("region") region: String,
    ): GA1<LoginResponse>

    @ds0
    @Zg1("/signup/bankid")
    suspend fun signUpWithBankId(
        @cm0("session_id") sessionId: String,
        @cm0("email") email: String,
        @cm0("phone") phone: String,
        @cm0("tc_agreed") isTcAgreed: Boolean,
        @cm0("region") region: String,
        @cm0("use_test_bankid") useTestBankID: Boolean,
    ): GA1<Boolean>
}
