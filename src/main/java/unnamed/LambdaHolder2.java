package unnamed;

import org.jetbrains.annotations.NotNull;

public final class LambdaHolder2 {
   @NotNull
   public static final ComposableLambda composable = new ComposableLambda(127448943, false, LambdaHolder2Code.INSTANCE);
}
