package unnamed

import android.content.Context

/**
 * Outgoing-call connection: the call this device starts, built by the connection service from the
 * request's extras. It keeps the base connection's readiness and cleanup.
 */
internal class OutgoingCallConnection(
    val context: Context,
    val sessionId: String,
    conversationId: String,
    val useCustomTheme: Boolean,
) : BaseCallConnection(conversationId, useCustomTheme)
