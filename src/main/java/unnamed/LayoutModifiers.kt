@file:JvmName("LayoutModifiers")

package unnamed

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/**
 * Modifier.size for compiled-form Java callers: the served function's JVM name is mangled for its Dp
 * parameter, so Java passes the Dp value as a float here.
 */
fun size(modifier: Modifier, size: Float): Modifier = modifier.size(Dp(size))

/** Modifier.padding of the four sides, for compiled-form Java callers (StringContentLambda2). */
fun padding(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float): Modifier =
    modifier.padding(Dp(start), Dp(top), Dp(end), Dp(bottom))
