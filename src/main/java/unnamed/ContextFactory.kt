/*
 * Supplies a Koin factory lambda that builds an AttachmentDownloader from the scope's Android
 * context and the dispatcher registered as IO_DISPATCHER, ignoring any parameters.
 */
package unnamed

import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object ContextFactory {
    val INSTANCE =
        { scope: Scope, _: ParametersHolder ->
            val context = scope.androidContext()
            AttachmentDownloader(
                context,
                scope.get(named("IO_DISPATCHER"))
            )
        }
}
