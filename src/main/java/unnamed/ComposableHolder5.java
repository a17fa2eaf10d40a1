package unnamed;

import org.jetbrains.annotations.NotNull;

/**
 * Holds one shared composable lambda wrapping the stateless Content instance.
 */
public final class ComposableHolder5 {
   @NotNull
   public static final ComposableLambda2 CONTENT = new ComposableLambda2(182187156, false, ComposableHolder5$Content.INSTANCE);
}
