/*
 * Picks the platform helper once per instance: EntryPointAccessors(8) on API 28 and above, and
 * AndroidFontResolver below that.
 */
package unnamed;

import android.os.Build;

import org.jetbrains.annotations.NotNull;

public final class SdkDependentHolder {
    @NotNull
    public final PlatformHelper value = Build.VERSION.SDK_INT >= 28 ? new EntryPointAccessors(8) : new AndroidFontResolver();
}
