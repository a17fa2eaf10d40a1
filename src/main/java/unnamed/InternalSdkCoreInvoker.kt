/*
 * Deferred factory that builds an SdkComponent from the holder's core. The cast throws if the core
 * is not an InternalSdkCore.
 */
package unnamed

import com.datadog.android.core.InternalSdkCore

internal class InternalSdkCoreInvoker(
    private val app: SdkFeatureHolder
) : Function0<SdkComponent> {
    override fun invoke(): SdkComponent {
        return app.componentFactory.invoke(app.sdkCore as InternalSdkCore)
    }
}
