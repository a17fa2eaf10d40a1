/*
 * Holds two composition locals built by CompositionLocalProviders.lazyValue, each from a supplier
 * that returns 1.0f.
 */
package unnamed;

import androidx.compose.runtime.ProvidableCompositionLocal;

import org.jetbrains.annotations.NotNull;

public final class FloatOneLazies {

    @NotNull
    public static final ProvidableCompositionLocal oneFloatLazyA = CompositionLocalProviders.lazyValue(OneFloatSupplierA.INSTANCE);

    @NotNull
    public static final ProvidableCompositionLocal oneFloatLazyB = CompositionLocalProviders.lazyValue(OneFloatSupplierB.INSTANCE);

}
