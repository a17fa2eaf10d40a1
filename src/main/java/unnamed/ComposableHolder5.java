/*
 * Holds one composable lambda, built once when the class loads, that wraps the
 * ComposableHolder5$Content singleton.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import org.jetbrains.annotations.NotNull;

public final class ComposableHolder5 {
   @NotNull
   public static final ComposableLambdaImpl CONTENT = new ComposableLambdaImpl(182187156, false, ComposableHolder5$Content.INSTANCE);
}
