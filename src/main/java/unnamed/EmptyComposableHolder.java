package unnamed;

import org.jetbrains.annotations.NotNull;

public final class EmptyComposableHolder {
   @NotNull
   public static final ComposableLambda composable = new ComposableLambda(-1759434350, false, EmptyComposableHolderCode.INSTANCE);
}
