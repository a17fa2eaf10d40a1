/*
 * Declares three Retrofit form-encoded POST calls for BankID: start a login, log in with a session
 * id, and sign up with a session id, email, phone and terms agreement. Each call sends a region
 * and a test-BankID flag, and wraps its decoded body in Result2.
 */
package unnamed

import se.elnefen.bankId.data.model.LoginSwedenResponse
import se.elnefen.models.login.LoginResponse
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

internal interface BankIdApi {
    @FormUrlEncoded
    @POST("/login/bankid/start")
    suspend fun startBankIdLogin(
        @Field("use_test_bankid") useTestBankID: Boolean,
        @Field("region") region: String,
    ): Result2<LoginSwedenResponse>

    @FormUrlEncoded
    @POST("/login/bankid")
    suspend fun login(
        @Field("session_id") sessionId: String,
        @Field("use_test_bankid") useTestBankID: Boolean,
        @Field("region") region: String,
    ): Result2<LoginResponse>

    /**
     * Unlike the two login calls, signup returns only a Boolean.
     */
    @FormUrlEncoded
    @POST("/signup/bankid")
    suspend fun signUpWithBankId(
        @Field("session_id") sessionId: String,
        @Field("email") email: String,
        @Field("phone") phone: String,
        @Field("tc_agreed") isTcAgreed: Boolean,
        @Field("region") region: String,
        @Field("use_test_bankid") useTestBankID: Boolean,
    ): Result2<Boolean>
}
