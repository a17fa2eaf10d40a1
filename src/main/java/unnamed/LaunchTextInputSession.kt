package unnamed

/**
 * Returns Nothing, so it never completes normally; the session only ends by throwing, such as on
 * cancellation.
 */
internal suspend fun LegacyAdaptingPlatformTextInputModifierNode.launchTextInputSession(
  block: suspend PlatformTextInputSessionScope.() -> Unit
): Nothing = establishTextInputSession(block)
