package unnamed

import com.datadog.android.api.feature.FeatureSdkCore
import com.datadog.android.trace.AndroidTracer as TracingConfig
import com.datadog.android.trace.TracingHeaderType

class TracingConfigFactory {

    companion object {
        /**
         * invoke lets callers write TracingConfigFactory(sdkCore, types) and get a TracingConfig
         * back directly.
         */
        operator fun invoke(sdkCore: FeatureSdkCore, tracingHeaderTypes: Set<TracingHeaderType>): TracingConfig {
            return TracingConfig.Builder(sdkCore)
                .setTracingHeaderTypes(tracingHeaderTypes)
                .build()
        }
    }
}
