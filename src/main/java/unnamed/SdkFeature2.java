/*
 * Models feature flags that count as on when the running Android version supports them or when the
 * WebView provider lists the feature's key. Each subclass fixes the platform test in
 * isSdkSupported, and isEnabled ORs that test with the allowlist check. Every instance adds itself
 * to the static registry in its constructor.
 */
package unnamed;

import android.os.Build;

import androidx.annotation.NonNull;
import androidx.webkit.internal.WebViewGlueCommunicator;

import java.util.Arrays;
import java.util.HashSet;

public abstract class SdkFeature2 implements ProviderInfo2 {
    /**
     * SdkFeature2 does not override equals or hashCode, so entries are distinct by identity; two
     * features with the same name and key are both kept.
     */
    public static final HashSet registry = new HashSet<>();
    public final String name;
    public final String featureKey;

    /**
     * Holder class, so the provider's feature list is fetched only when allowed is first accessed,
     * not when SdkFeature2 is loaded.
     */
    public static final class Allowlist {
        public static final HashSet allowed = new HashSet<>(Arrays.asList(WebViewGlueCommunicator.getFactory().getWebViewFeatures()));
    }

    /**
     * Reports no platform support, so an instance is enabled only through the allowlist.
     */
    public static class AlwaysDisabledFeature extends SdkFeature2 {
        @Override
        public final boolean isSdkSupported() {
            return false;
        }

        public AlwaysDisabledFeature(String str, String str2) {
            super(str, str2);
        }
    }

    /**
     * This and the next two classes report support on every version, so isEnabled is true and the
     * allowlist is never consulted.
     */
    public static final class AlwaysEnabledFeature extends SdkFeature2 {
        @Override
        public final boolean isSdkSupported() {
            return true;
        }

        public AlwaysEnabledFeature(String str, String str2) {
            super(str, str2);
        }
    }

    public static final class UnconditionalFeature extends SdkFeature2 {
        @Override
        public final boolean isSdkSupported() {
            return true;
        }

        public UnconditionalFeature(String str, String str2) {
            super(str, str2);
        }
    }

    public static final class DefaultEnabledFeature extends SdkFeature2 {
        @Override
        public final boolean isSdkSupported() {
            return true;
        }

        public DefaultEnabledFeature(String str, String str2) {
            super(str, str2);
        }
    }

    /**
     * For example, on API level 27 or higher isEnabled is true; on 26 it depends on the allowlist.
     */
    public static final class Sdk27Feature extends SdkFeature2 {
        @Override
        public final boolean isSdkSupported() {
            return Build.VERSION.SDK_INT >= 27;
        }

        public Sdk27Feature(String str, String str2) {
            super(str, str2);
        }
    }

    public static final class Sdk28Feature extends SdkFeature2 {
        @Override
        public final boolean isSdkSupported() {
            return Build.VERSION.SDK_INT >= 28;
        }

        public Sdk28Feature(String str, String str2) {
            super(str, str2);
        }
    }

    public static final class Sdk29Feature extends SdkFeature2 {
        @Override
        public final boolean isSdkSupported() {
            return Build.VERSION.SDK_INT >= 29;
        }

        public Sdk29Feature(String str, String str2) {
            super(str, str2);
        }
    }

    public static class Sdk33Feature extends SdkFeature2 {
        @Override
        public final boolean isSdkSupported() {
            return Build.VERSION.SDK_INT >= 33;
        }

        public Sdk33Feature(String str, String str2) {
            super(str, str2);
        }
    }

    public SdkFeature2(@NonNull String str, @NonNull String str2) {
        this.name = str;
        this.featureKey = str2;
        registry.add(this);
    }

    public abstract boolean isSdkSupported();

    @Override
    public final boolean isEnabled() {
        // The platform test runs first, so the allowlist and the provider lookup behind it are
        // touched only when that test fails.
        return isSdkSupported() || isAllowed();
    }

    @Override
    @NonNull
    public final String getName() {
        return this.name;
    }

    /**
     * Tries featureKey as given; failing that, the suffixed form is tried, for example "X:dev" for
     * key "X".
     */
    public boolean isAllowed() {
        HashSet hashSet = Allowlist.allowed;
        if (hashSet.contains(this.featureKey)) {
            return true;
        }
        // Development keys only count on eng and userdebug builds.
        String buildType = Build.TYPE;
        return ("eng".equals(buildType) || "userdebug".equals(buildType)) && hashSet.contains(this.featureKey + ":dev");
    }
}
