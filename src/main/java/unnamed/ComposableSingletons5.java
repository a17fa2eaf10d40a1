package unnamed;

import org.jetbrains.annotations.NotNull;

public final class ComposableSingletons5 {

   /**
    * Created once, so every use shares this same lambda instance.
    */
   @NotNull
   public static final ComposableLambda2 lambda1 = new ComposableLambda2(-1719755667, false, ComposableSingletons5$Lambda1.INSTANCE);
}
