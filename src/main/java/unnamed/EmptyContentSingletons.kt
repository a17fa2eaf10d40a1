/*
 * Holds a single no-op composable with a ContentScope receiver, for slots that must render
 * nothing.
 */
package unnamed

import androidx.compose.runtime.Composable

object EmptyContentSingletons {
    val emptyContent: @Composable ContentScope.() -> Unit = {}
}
