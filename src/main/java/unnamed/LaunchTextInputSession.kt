/*
 * Lets this node type start a platform text-input session through an internal androidx API, which
 * the suppressions make reachable.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.foundation.text.input.internal.LegacyAdaptingPlatformTextInputModifierNode
import androidx.compose.ui.platform.PlatformTextInputSessionScope
import androidx.compose.ui.platform.establishTextInputSession

/**
 * Returns Nothing, so the call never completes normally.
 */
internal suspend fun LegacyAdaptingPlatformTextInputModifierNode.launchTextInputSession(
  block: suspend PlatformTextInputSessionScope.() -> Nothing
): Nothing = establishTextInputSession(block)
