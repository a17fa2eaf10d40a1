/*
 * Koin factory that wraps the system PowerManager in a ProximityWakeLock, or returns NoopWakeLock
 * when no PowerManager is available.
 */
package unnamed

import android.content.Context
import android.os.PowerManager
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val PowerManagerFactory: Scope.(ParametersHolder) -> DualCallback = {
    (androidContext().getSystemService(
        Context.POWER_SERVICE
    ) as? PowerManager)?.let(::ProximityWakeLock) ?: NoopWakeLock()
}
