package unnamed;

import org.jetbrains.annotations.NotNull;

public final class NextLabelHolder {
    /**
     * A shared composable lambda for the "Next" label, built once from
     * NextLabelComposable.INSTANCE.
     */
    @NotNull
    public static final ComposableLambda2 NEXT_LABEL_LAMBDA = new ComposableLambda2(-426398407, false, NextLabelComposable.INSTANCE);
}
