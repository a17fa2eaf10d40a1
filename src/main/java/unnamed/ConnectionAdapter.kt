package unnamed

import android.telecom.Connection

/**
 * Hands the video session the telecom [connection] of the call, whose audio route it sets.
 */
class ConnectionAdapter(val connection: Connection) : ConnectionListener
