/*
 * Holds one static composable that wraps EmptyComposableHolderCode's instance under a fixed key,
 * with tracking off.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambdaImpl;
import org.jetbrains.annotations.NotNull;

public final class EmptyComposableHolder {
   @NotNull
   public static final ComposableLambdaImpl composable = new ComposableLambdaImpl(-1759434350, false, EmptyComposableHolderCode.INSTANCE);
}
