/*
 * Holds one shared, untracked ComposableLambdaImpl that wraps NextLabelComposable.INSTANCE under a
 * fixed key.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import org.jetbrains.annotations.NotNull;

public final class NextLabelHolder {
    @NotNull
    public static final ComposableLambdaImpl NEXT_LABEL_LAMBDA = new ComposableLambdaImpl(-426398407, false, NextLabelComposable.INSTANCE);
}
