/*
 * Keeps a single composable lambda, created once at class load, that runs
 * ComposableHolder3Code.INSTANCE as its body.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import org.jetbrains.annotations.NotNull;

public final class ComposableHolder3 {

   @NotNull
   public static final ComposableLambdaImpl lambda = new ComposableLambdaImpl(671295101, false, ComposableHolder3Code.INSTANCE);

}
