/*
 * Static helpers that store a Size or SizeF in a Bundle under the given key by delegating to
 * Bundle's own putSize and putSizeF.
 */
package unnamed;

import android.os.Bundle;
import android.util.Size;
import android.util.SizeF;

import org.jetbrains.annotations.NotNull;

public final class BundleExtensionsKt {
    public static final void putSize(@NotNull Bundle bundle, @NotNull String key, Size size) {
        bundle.putSize(key, size);
    }

    public static final void putSizeF(@NotNull Bundle bundle, @NotNull String key, SizeF sizeF) {
        bundle.putSizeF(key, sizeF);
    }
}
