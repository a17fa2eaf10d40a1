package unnamed;

import org.jetbrains.annotations.NotNull;

public final class SharedModelHolder {
   /**
    * Backed by SharedModelFactory, which builds a PatientTextStyles(0) value.
    */
   @NotNull
   public static final StateProvider LOCAL_SHARED_MODEL = CompositionLocalProviders.lazyValue(SharedModelFactory.INSTANCE);
}
