package unnamed;

import androidx.compose.runtime.saveable.Saver;
import androidx.compose.runtime.saveable.SaverKt;

import org.jetbrains.annotations.NotNull;

/**
 * Holds one shared Saver whose save step, SaveLambda, returns the value unchanged and whose
 * restore step is IdentityFunction.
 */
public final class StructuralDefaults {

    @NotNull
    public static final Saver DEFAULT = SaverKt.Saver(SaveLambda.INSTANCE, IdentityFunction.INSTANCE);
}
