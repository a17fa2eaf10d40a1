/*
 * Bundles a font family definition with the density to resolve it against, plus an optional
 * bounded cache.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;

public final class RequestHolder {

    @NotNull
    public final Density density;

    @NotNull
    public final FontFamilies.Definition typeRequest;

    public final BoundedCache cache;

    public RequestHolder(@NotNull FontFamilies.Definition definition, @NotNull Density density, @NotNull LayoutDirection layoutDirection, int cacheSize) {
        this.typeRequest = definition;
        this.density = density;
        // A size of zero or less disables caching: the field is then null, so users must check it
        // before use.
        this.cache = cacheSize > 0 ? new BoundedCache(cacheSize) : null;
    }
}
