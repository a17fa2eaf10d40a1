/*
 * Serves as a four-argument navigation content callback that ignores its back-stack entry,
 * arguments and int, and renders AddChildrenScreen with confirm and cancel actions built on the
 * shared LogSink.
 */
package unnamed

import kotlin.jvm.internal.Lambda
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry

internal class ComposableContent4(private val state: LogSink) : Lambda<Unit>(4),
    QuadFunction<NavBackStackEntry, NavArgs, Composer, Int, Unit> {
    override fun apply(
        entry: NavBackStackEntry,
        arguments: NavArgs,
        composer: Composer,
        n: Int
    ): Unit {
        AddChildrenScreen(ConfirmAction(0, state), CancelAction(0, state), null, null, null, composer, 0, 28)
    }
}
