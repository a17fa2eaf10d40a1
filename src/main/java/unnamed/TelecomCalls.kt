/*
 * Places and announces video calls through Android's Telecom framework, using a self-managed phone
 * account bound to CallConnectionService. Both call paths register that account first. They then
 * hand Telecom a Bundle carrying the session and conversation ids, the theme flag and a
 * bidirectional video state. If Telecom refuses an incoming call with a SecurityException, the
 * phone account settings screen opens instead.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.telecom.PhoneAccount
import android.telecom.PhoneAccountHandle
import android.telecom.TelecomManager
import android.telecom.VideoProfile
import se.elnefen.carealot.internal.calls.service.CallConnectionService

class TelecomCalls(val context: Context) {
    val telecomManager =
        context.getSystemService(Context.TELECOM_SERVICE) as TelecomManager
    /**
     * The same handle is used for registration and for every call, so Telecom ties them all to one
     * account.
     */
    val phoneAccountHandle = PhoneAccountHandle(
        ComponentName(context, CallConnectionService::class.java),
        "Doktor.se"
    )
    /**
     * A self-managed account means the app draws its own call screens rather than the system
     * dialer.
     */
    val phoneAccount: PhoneAccount = PhoneAccount
        .Builder(phoneAccountHandle, "Example Care Calling")
        .setCapabilities(PhoneAccount.CAPABILITY_SELF_MANAGED)
        .build()

    /**
     * Only the lint warning is silenced; no runtime permission check happens here.
     */
    @SuppressLint("MissingPermission")
    fun placeCall(sessionId: String, conversationId: String, useCustomTheme: Boolean) {
        // Registration runs before every call; registering the same handle again updates the
        // existing account.
        telecomManager.registerPhoneAccount(phoneAccount)

        val calleeExtra = Bundle().apply {
            putString("session_id", sessionId)
            putString("conversation_id", conversationId)
            putBoolean("use_custom_theme", useCustomTheme)
        }

        val extras = Bundle().apply {
            putParcelable(TelecomManager.EXTRA_PHONE_ACCOUNT_HANDLE, phoneAccountHandle)
            putInt(TelecomManager.EXTRA_INCOMING_VIDEO_STATE, VideoProfile.STATE_BIDIRECTIONAL)
            // App-specific keys are nested under EXTRA_OUTGOING_CALL_EXTRAS, so they reach the
            // connection service instead of being read by Telecom.
            putParcelable(TelecomManager.EXTRA_OUTGOING_CALL_EXTRAS, calleeExtra)
        }

        val uri = Uri.parse("tel:+00000000000")

        telecomManager.placeCall(uri, extras)
    }

    fun addIncomingCall(
        sessionId: String,
        conversationId: String,
        useCustomTheme: Boolean,
        showIncomingNotification: Boolean
    ) {
        telecomManager.registerPhoneAccount(phoneAccount)

        // For incoming calls the app keys sit at the top level, beside Telecom's own keys.
        val extras = Bundle().apply {
            putString("session_id", sessionId)
            putString("conversation_id", conversationId)
            putBoolean("use_custom_theme", useCustomTheme)
            putBoolean("show_incoming_notification", showIncomingNotification)
            putInt(TelecomManager.EXTRA_INCOMING_VIDEO_STATE, VideoProfile.STATE_BIDIRECTIONAL)
            putParcelable(TelecomManager.EXTRA_PHONE_ACCOUNT_HANDLE, phoneAccountHandle)
        }

        try {
            telecomManager.addNewIncomingCall(
                phoneAccountHandle,
                extras
            )
        } catch (e: SecurityException) {
            // Phone account not usable; open the phone account settings instead.
            val intent = Intent().apply {
                action = TelecomManager.ACTION_CHANGE_PHONE_ACCOUNTS
                // The flag is needed because the context may not be an Activity.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }

            context.startActivity(intent)
        }
    }
}
