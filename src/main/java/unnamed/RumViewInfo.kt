/*
 * Immutable snapshot pairing a view key with its attributes and active flag.
 */
package unnamed

internal data class RumViewInfo(
    val key: RumScopeKey,
    val attributes: Map<String, Any?>,
    val isActive: Boolean
)
