package unnamed;

import org.jetbrains.annotations.NotNull;

public final class ComposableHolder3 {

   /**
    * Built once at class load and shared; it always wraps ComposableHolder3Code.INSTANCE.
    */
   @NotNull
   public static final ComposableLambda2 lambda = new ComposableLambda2(671295101, false, ComposableHolder3Code.INSTANCE);

}
