/*
 * Supplies fixed default settings instead of parsing configuration. buildFromJson hands off to
 * defaultConfig, so each call yields the same values, except for the expiry time, which is
 * recomputed from the current clock on every call.
 */
package unnamed;

import org.json.JSONObject;

public final class DefaultConfigParser implements SettingsTransform {
    public static Settings defaultConfig(FlowCollector pm) {
        Settings.SessionData sessionData = new Settings.SessionData(8);
        Settings.FeatureFlags featureFlags = new Settings.FeatureFlags(true, false, false);
        // expires one hour from now
        return new Settings(System.currentTimeMillis() + 3600000, sessionData, featureFlags, 10.0d, 1.2d, 60);
    }

    @Override
    public final Settings buildFromJson(FlowCollector pm, JSONObject jSONObject) {
        return defaultConfig(pm);
    }
}
