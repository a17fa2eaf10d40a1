/*
 * Declares a priority, a check on a FeatureValue, and a typed resolve.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public interface Resolver {

    int getPriority();

    boolean canResolve(@NotNull FeatureValue<?> p1);

    @NotNull
    <T> T resolve(@NotNull FeatureValue<T> p1);
}
