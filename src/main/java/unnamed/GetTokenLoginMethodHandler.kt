/*
 * Obtains an access token by binding to a platform service through a GetTokenClient. tryAuthorize
 * creates the client, binds the service under the client's lock and attaches a GetTokenCallback as
 * its listener. handleResult turns a returned bundle into a success or error result and completes
 * the login client. cancel detaches the client, and the companion CREATOR restores instances from
 * a Parcel.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import com.facebook.FacebookException
import com.facebook.FacebookSdk

class GetTokenLoginMethodHandler : LoginMethodHandler {

    /**
     * Set by each tryAuthorize and cleared by cancel.
     */
    private var tokenClient: GetTokenClient? = null
    private val nameForLogging = "get_token"

    constructor(loginClient: LoginClient) : super(loginClient)

    constructor(source: Parcel) : super(source)

    override fun getNameForLogging(): String {
        return nameForLogging
    }

    /**
     * Stops the client and removes its listener, so later service results no longer reach this
     * handler; it does nothing when no client is stored.
     */
    override fun cancel() {
        tokenClient?.let {
            it.isRunning = false
            it.listener = null
            tokenClient = null
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Returns 1 when the service bind was started and 0 otherwise. Without a login client context
     * it falls back to the application context.
     */
    override fun tryAuthorize(request: LoginClient.Request): Int {
        val context: Context = loginClient.context ?: FacebookSdk.getApplicationContext()

        val callId: String = request.authId
        val applicationId: String? = request.applicationId

        val tokenClient = GetTokenClient(context, callId, applicationId).also { this.tokenClient = it }

        // Locking on the client makes the isRunning check and set one step for other code that
        // locks the same client. It returns false when the client is already running, the protocol
        // check gives -1 or no service intent exists.
        val started: Boolean = synchronized(tokenClient) {
            val isRunningEarlier = tokenClient.isRunning
            if (isRunningEarlier) return@synchronized false
            if (PlatformServiceCheck.latestProtocolVersion(tokenClient.protocolVersion) == -1) {
                return@synchronized false
            }
            val platformServiceIntent = PlatformServiceCheck.createIntent(tokenClient.context)
                ?: return@synchronized false
            // isRunning is set before binding, so a concurrent start sees the client as busy.
            tokenClient.isRunning = true
            tokenClient.context.bindService(platformServiceIntent, tokenClient, Context.BIND_AUTO_CREATE)
            return@synchronized true
        }
        if (!started) {
            return 0
        }

        // The optional started listener is told only after the bind was requested.
        loginClient.backgroundAuthorizeStarted?.onStarted()

        val callback = GetTokenCallback(this, request)
        this.tokenClient?.listener = callback
        return 1
    }

    fun handleResult(request: LoginClient.Request, result: Bundle) {
        val outcome = try {
            val token: AccessToken = LoginMethodHandler.parseTokenBundle(result, request.authId)
            val idTokenString: String? = result.getString("com.facebook.platform.extra.ID_TOKEN")
            val applicationId: String? = request.applicationId
            // An ID token is built only when both strings are non-empty; a construction failure is
            // rethrown as FacebookException so the catch below turns it into an error result.
            val idToken: IdToken? = if (idTokenString.isNullOrEmpty() || applicationId.isNullOrEmpty()) {
                null
            } else {
                try {
                    IdToken(idTokenString, applicationId)
                } catch (e: Exception) {
                    throw FacebookException(e.message)
                }
            }
            LoginClient.Result(request, LoginClient.Result.Status.SUCCESS, token, idToken, null, null)
        } catch (ex: FacebookException) {
            val message = ex.message
            val messages = ArrayList<String>()
            if (message != null) {
                messages.add(message)
            }
            LoginClient.Result(
                loginClient.pendingRequest,
                LoginClient.Result.Status.ERROR,
                null,
                TextUtils.join(": ", messages),
                null
            )
        }
        // Both branches reach this call, so each handleResult completes the login client once.
        loginClient.complete(outcome)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Parcelable requires; it rebuilds
         * handlers through the Parcel constructor.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<GetTokenLoginMethodHandler> {
            override fun createFromParcel(source: Parcel): GetTokenLoginMethodHandler {
                return GetTokenLoginMethodHandler(source)
            }

            override fun newArray(size: Int): Array<GetTokenLoginMethodHandler?> {
                return arrayOfNulls(size)
            }
        }
    }
}
