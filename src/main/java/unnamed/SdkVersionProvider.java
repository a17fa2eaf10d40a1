package unnamed;

import android.os.Build;

import org.jetbrains.annotations.NotNull;

/**
 * Source of the platform SDK level. The built-in fromBuild provider reads Build.VERSION.SDK_INT
 * once, when it is created, and returns that stored value on every call.
 */
public interface SdkVersionProvider {
    @NotNull
    public static final Provider DEFAULT = Provider.INSTANCE;

    final class Provider {
        public static final Provider INSTANCE = new Provider();
        @NotNull
        public static final SdkVersionProvider fromBuild = new SdkVersionProvider() {
            public final int sdkInt = Build.VERSION.SDK_INT;

            @Override
            public final int getSdkVersion() {
                return this.sdkInt;
            }
        };
    }

    int getSdkVersion();
}
