/*
 * Builds the self-managed telecom connection the platform requests for an incoming or outgoing
 * call, reading the session id, conversation id and theme flag from the request extras. Both
 * create methods configure their connection in the same order: mark it self-managed, set it
 * initializing, then set it ringing or dialing, and switch audio to VoIP before handing it back.
 * The failure callbacks only defer to the base class.
 */
package se.elnefen.carealot.internal.calls.service

import android.os.Bundle
import android.telecom.Connection
import android.telecom.ConnectionRequest
import android.telecom.ConnectionService
import android.telecom.PhoneAccountHandle
import unnamed.IncomingCallNotifier
import unnamed.OutgoingCallConnection

class CallConnectionService : ConnectionService() {

    override fun onCreateIncomingConnection(
        connectionManagerPhoneAccount: PhoneAccountHandle?,
        request: ConnectionRequest?,
    ): Connection {
        super.onCreateIncomingConnection(connectionManagerPhoneAccount, request)
        // A null request or null extras falls back to an empty Bundle, so every missing key reads
        // as an empty string or false instead of throwing.
        val extras = if (request?.extras != null) request.extras else Bundle()
        val sessionId = extras.getString("session_id") ?: ""
        val conversationId = extras.getString("conversation_id") ?: ""
        val useCustomTheme = extras.getBoolean("use_custom_theme")
        val showIncomingNotification = extras.getBoolean("show_incoming_notification")
        val incomingCallNotifier = IncomingCallNotifier(
            sessionId,
            conversationId,
            useCustomTheme,
            showIncomingNotification
        )
        // The connection is set self-managed before any state change, so it is driven by this app
        // rather than the system dialer.
        incomingCallNotifier.setConnectionProperties(Connection.PROPERTY_SELF_MANAGED)
        incomingCallNotifier.setInitializing()
        // Initializing comes first and ringing last, so the platform receives a connection that is
        // already ringing.
        incomingCallNotifier.setRinging()
        incomingCallNotifier.setAudioModeIsVoip(true)
        return incomingCallNotifier
    }

    override fun onCreateIncomingConnectionFailed(
        connectionManagerPhoneAccount: PhoneAccountHandle?,
        request: ConnectionRequest?,
    ) {
        super.onCreateIncomingConnectionFailed(connectionManagerPhoneAccount, request)
    }

    override fun onCreateOutgoingConnection(
        connectionManagerPhoneAccount: PhoneAccountHandle?,
        request: ConnectionRequest?,
    ): Connection {
        super.onCreateOutgoingConnection(connectionManagerPhoneAccount, request)
        val extras = if (request?.extras != null) request.extras else Bundle()
        val sessionId = extras.getString("session_id") ?: ""
        val conversationId = extras.getString("conversation_id") ?: ""
        val useCustomTheme = extras.getBoolean("use_custom_theme")
        // Unlike the incoming path, no notification flag is read and the application context is
        // passed in; the connection ends in the dialing state instead of ringing.
        val outgoingCallNotifier =
            OutgoingCallConnection(applicationContext, sessionId, conversationId, useCustomTheme)
        outgoingCallNotifier.setConnectionProperties(Connection.PROPERTY_SELF_MANAGED)
        outgoingCallNotifier.setInitializing()
        outgoingCallNotifier.setDialing()
        outgoingCallNotifier.setAudioModeIsVoip(true)
        return outgoingCallNotifier
    }

    override fun onCreateOutgoingConnectionFailed(
        connectionManagerPhoneAccount: PhoneAccountHandle?,
        request: ConnectionRequest?,
    ) {
        super.onCreateOutgoingConnectionFailed(connectionManagerPhoneAccount, request)
    }
}
