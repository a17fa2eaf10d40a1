package unnamed

class TracingConfigFactory {

    companion object {
        /**
         * invoke lets callers write TracingConfigFactory(sdkCore, types) and get a TracingConfig
         * back directly.
         */
        operator fun invoke(sdkCore: FeatureSdkCore, tracingHeaderTypes: Set<TracingHeaderType>): TracingConfig {
            return TracingConfig.Builder(sdkCore)
                .setHeaderTypes(tracingHeaderTypes)
                .build()
        }
    }
}
