/*
 * Supplies a layout spec and its lazy-layout content on top of LayoutScopeProvider.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public interface LazyLayoutProvider extends LayoutScopeProvider {
    @NotNull
    LayoutSpec getSpec();

    @NotNull
    androidx.compose.foundation.lazy.layout.Code getContent();
}
