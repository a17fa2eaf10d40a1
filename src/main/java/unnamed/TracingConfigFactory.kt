package unnamed

import com.datadog.android.api.feature.FeatureSdkCore
import com.datadog.android.trace.AndroidTracer
import com.datadog.android.trace.TracingHeaderType

class TracingConfigFactory {

    companion object {
        /**
         * invoke lets callers write TracingConfigFactory(sdkCore, types) and get a AndroidTracer
         * back directly.
         */
        operator fun invoke(sdkCore: FeatureSdkCore, tracingHeaderTypes: Set<TracingHeaderType>): AndroidTracer {
            return AndroidTracer.Builder(sdkCore)
                .setTracingHeaderTypes(tracingHeaderTypes)
                .build()
        }
    }
}
