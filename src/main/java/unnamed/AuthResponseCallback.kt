/*
 * Turns a Graph API response into an action on the controller. An error code picks retry, success
 * handling, close or failure, and a result body is parsed into a saved token. Responses that
 * arrive after the controller's isFinished flag is set are ignored.
 */
package unnamed

import com.facebook.GraphRequest
import com.facebook.GraphResponse
import org.json.JSONException
import org.json.JSONObject

/**
 * Callback for the default flow responses.
 *
 * @param controller to handle the responses
 */
internal class AuthResponseCallback(
    private val controller: ScreenController
) : GraphRequest.Callback {
    /**
     * Handle the response.
     *
     * @param response carries either an error or a [JSONObject] result.
     */
    override fun onCompleted(response: GraphResponse) {
        with(controller) {
            // Once the controller has finished, a late response must not retry, save a token or
            // fail again.
            if (isFinished.get()) return
            response.error?.let { error ->
                when (error.errorCode) {
                    // These two codes re-issue the request. Codes 1349152 and 1349173 end the
                    // flow, and any other code fails with the error's cause or a new Cause.
                    1349174,
                    1349172 -> retry()
                    1349152 -> {
                        pendingRequest?.let { DeviceRequestHelper.report(it.request) }
                        // With no onSuccess handler set, the flow closes instead.
                        onSuccess?.let { handleSuccess(it) } ?: close()
                    }
                    1349173 -> close()
                    else -> fail(error.cause ?: Cause())
                }
            } ?: run {
                try {
                    // A null result is replaced by an empty JSONObject, so getString below throws
                    // JSONException and the flow fails through the catch.
                    JSONObject().run {
                        response.result ?: this
                    }.let {
                        // expires_in is required, while data_access_expiration_time falls back to
                        // 0 when absent, because optLong is used.
                        saveToken(
                            accessToken = it.getString("access_token"),
                            authExpiration = it.getLong("expires_in"),
                            dataExpiration = it.optLong("data_access_expiration_time")
                        )
                    }
                } catch (jex: JSONException) {
                    fail(Cause(jex))
                }
            }
        }
    }
}
