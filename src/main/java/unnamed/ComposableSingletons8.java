package unnamed;

import org.jetbrains.annotations.NotNull;

/**
 * Shared lambda instances, built once when the class loads and reused by every caller.
 */
public final class ComposableSingletons8 {
  @NotNull
  public static final ComposableLambda2 lambdaText = new ComposableLambda2(
        1825622871, false, ResourceTextLambda.INSTANCE);

  @NotNull
  public static final ComposableLambda2 lambdaIcon = new ComposableLambda2(
        1955710201, false, CloseIconLambda.INSTANCE);
}
