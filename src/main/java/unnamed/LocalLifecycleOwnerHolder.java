/*
 * Holds the lifecycle-owner composition local, whose default factory throws when it is invoked.
 */
package unnamed;

import androidx.compose.runtime.StaticProvidableCompositionLocal;

import org.jetbrains.annotations.NotNull;

public final class LocalLifecycleOwnerHolder {
    @NotNull
    public static final StaticProvidableCompositionLocal LocalLifecycleOwner = new StaticProvidableCompositionLocal<>(DefaultLifecycleOwnerProvider.INSTANCE);

}
