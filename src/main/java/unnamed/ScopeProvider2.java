/*
 * Supplies a ProvidedScope through getScope, annotated as never null.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public interface ScopeProvider2
{
    @NotNull
    ProvidedScope getScope();
}
