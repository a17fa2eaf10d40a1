package unnamed;

import org.jetbrains.annotations.NotNull;

public final class StructuralDefaults {

    /**
     * Both lambdas hand back their input unchanged, so values pass through unconverted.
     */
    @NotNull
    public static final SE1 DEFAULT = new SE1(SaveLambda.INSTANCE, IdentityFunction.INSTANCE);
}
