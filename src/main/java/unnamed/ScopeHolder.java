/*
 * Holds a mutable ScopeState that must be assigned before it is read.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class ScopeHolder extends ScopeBase {
    @NotNull
    public ScopeState state;
}
