/*
 * Holds one shared composable lambda that wraps the icon content singleton, created once with a
 * fixed key.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import org.jetbrains.annotations.NotNull;

public final class ComposableSingletons5 {

   @NotNull
   public static final ComposableLambdaImpl lambda1 = new ComposableLambdaImpl(-1719755667, false, ComposableSingletons5$Lambda1.INSTANCE);
}
