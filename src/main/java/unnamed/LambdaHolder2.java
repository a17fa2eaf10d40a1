/*
 * Holds one static composable that wraps LambdaHolder2Code's instance under a fixed key, with
 * tracking off.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import org.jetbrains.annotations.NotNull;

public final class LambdaHolder2 {
   @NotNull
   public static final ComposableLambdaImpl composable = new ComposableLambdaImpl(127448943, false, LambdaHolder2Code.INSTANCE);
}
