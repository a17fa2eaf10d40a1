/*
 * Holds two composable lambdas, one for a resource text and one for a close icon, built once at
 * class load so every use shares the same instance.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import org.jetbrains.annotations.NotNull;

public final class ComposableSingletons8 {
  @NotNull
  public static final ComposableLambdaImpl lambdaText = new ComposableLambdaImpl(
        1825622871, false, ResourceTextLambda.INSTANCE);

  @NotNull
  public static final ComposableLambdaImpl lambdaIcon = new ComposableLambdaImpl(
        1955710201, false, CloseIconLambda.INSTANCE);
}
