package unnamed

/**
 * Holds permessage-deflate options. The defaults mean deflate is off and no window-bits or
 * takeover options are set.
 */
data class WebSocketExtensions(
    val perMessageDeflate: Boolean = false,
    val clientMaxWindowBits: Int? = null,
    val clientNoContextTakeover: Boolean = false,
    val serverMaxWindowBits: Int? = null,
    val serverNoContextTakeover: Boolean = false,
    val unknownValues: Boolean = false,
)
