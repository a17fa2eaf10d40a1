/*
 * Holds the settings for a Datadog SDK setup: a top-level Configuration with the client token,
 * environment, variant, service, crash-report flag and extra values, wrapping a Core of upload,
 * batching, proxy, site and backpressure options. Core replaces the generated hashCode and
 * toString so that encryption and persistenceStrategyFactory, which are not properties, still show
 * up as null slots. The companion supplies a ready-made default Core.
 */
package unnamed

import com.datadog.android.DatadogSite
import com.datadog.android.core.configuration.BatchProcessingLevel
import com.datadog.android.core.configuration.UploadFrequency
import com.datadog.android.trace.TracingHeaderType
import java.net.Proxy
import okhttp3.Authenticator

internal data class Configuration(
    val coreConfig: Core,
    val clientToken: String,
    val env: String,
    val variant: String,
    val service: String?,
    val crashReportsEnabled: Boolean,
    val additionalConfig: Map<String, Any?>
) {

    internal data class Core(
        val needsClearTextHttp: Boolean,
        val enableDeveloperModeWhenDebuggable: Boolean,
        val firstPartyHostsWithHeaderTypes: Map<String, Set<TracingHeaderType>>,
        val batchSize: TimeoutTier,
        val uploadFrequency: UploadFrequency,
        val proxy: Proxy?,
        val proxyAuth: Authenticator,
        val site: DatadogSite,
        val batchProcessingLevel: BatchProcessingLevel,
        val backpressureStrategy: BackpressureStrategy
    ) {

        // encryption and persistenceStrategyFactory are always null and only take part as empty slots
        override fun hashCode(): Int {
            // Booleans hash as 1 or 0, so with both flags true the result is 1 * 31 + 1 = 32
            // before the hosts map is mixed in.
            var result = if (needsClearTextHttp) 1 else 0
            result = result * 31 + (if (enableDeveloperModeWhenDebuggable) 1 else 0)
            result = result * 31 + firstPartyHostsWithHeaderTypes.hashCode()
            result = result * 31 + batchSize.hashCode()
            result = result * 31 + uploadFrequency.hashCode()
            // A null proxy adds nothing to the hash.
            result = result * 31 + (proxy?.hashCode() ?: 0)
            result = result * 31 + proxyAuth.hashCode()
            // This step only shifts the result and adds nothing, so the encryption slot, which
            // toString prints between proxyAuth and site, always counts as 0.
            result = result * 31
            result = result * 31 + site.hashCode()
            result = result * 31 + batchProcessingLevel.hashCode()
            // This is the zero slot for persistenceStrategyFactory, in the same place toString
            // prints it.
            result = result * 31
            result = result * 31 + backpressureStrategy.hashCode()
            return result
        }

        override fun toString(): String =
            "Core(needsClearTextHttp=" + needsClearTextHttp +
                ", enableDeveloperModeWhenDebuggable=" + enableDeveloperModeWhenDebuggable +
                ", firstPartyHostsWithHeaderTypes=" + firstPartyHostsWithHeaderTypes +
                ", batchSize=" + batchSize +
                ", uploadFrequency=" + uploadFrequency +
                ", proxy=" + proxy +
                ", proxyAuth=" + proxyAuth +
                ", encryption=null, site=" + site +
                ", batchProcessingLevel=" + batchProcessingLevel +
                ", persistenceStrategyFactory=null, backpressureStrategy=" + backpressureStrategy + ")"
    }

    companion object {
        /**
         * Exposed to Java as a static field instead of through a getter.
         */
        @JvmField
        val DEFAULT_CONFIG = Core(
            needsClearTextHttp = false,
            enableDeveloperModeWhenDebuggable = false,
            firstPartyHostsWithHeaderTypes = emptyMap(),
            batchSize = TimeoutTier.MEDIUM,
            uploadFrequency = UploadFrequency.AVERAGE,
            proxy = null,
            proxyAuth = Authenticator.NONE,
            site = DatadogSite.US1,
            batchProcessingLevel = BatchProcessingLevel.MEDIUM,
            backpressureStrategy = BackpressureStrategy(
                onSizeThresholdReached = { /* no op */ },
                onSizeInBytesThresholdReached = { /* no op */ }
            )
        )
    }
}
