package unnamed

import android.content.Context
import android.os.PowerManager
import org.koin.android.ext.koin.androidContext

/**
 * Falls back to a no-op wake lock when no PowerManager is available.
 */
internal val PowerManagerFactory: Scope2.(FactoryArgs) -> DualCallback = {
    (androidContext().getSystemService(
        Context.POWER_SERVICE
    ) as? PowerManager)?.let(::ProximityWakeLock) ?: NoopWakeLock()
}
