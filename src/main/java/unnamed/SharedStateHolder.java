package unnamed;

import org.jetbrains.annotations.NotNull;

/**
 * Each holder creates its own SharedState once and never replaces it.
 */
public final class SharedStateHolder {

    @NotNull
    public final SharedState sharedState = new SharedState();
}
