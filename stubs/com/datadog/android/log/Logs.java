// Stand-in for the monitoring SDK's logs module, which is not served here. Only the members the app calls.
package com.datadog.android.log;

import android.content.Context;

import com.datadog.android.Datadog;
import com.datadog.android.api.SdkCore;
import com.datadog.android.api.feature.Feature;
import com.datadog.android.api.feature.FeatureSdkCore;

public final class Logs {
    private Logs() {
    }

    /**
     * Registers the logs feature with the default core. The cast throws if the default core is not a
     * feature core, for example when no core was initialized.
     */
    public static void enable(LogsConfiguration logsConfiguration) {
        SdkCore sdkCore = Datadog.getInstance(null);
        ((FeatureSdkCore) sdkCore).registerFeature(new LogsFeature());
    }

    private static final class LogsFeature implements Feature {
        @Override
        public String getName() {
            return Feature.LOGS_FEATURE_NAME;
        }

        @Override
        public void onInitialize(Context appContext) {
        }

        @Override
        public void onStop() {
        }
    }
}
