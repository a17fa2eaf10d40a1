/*
 * Holds one shared, untracked ComposableLambdaImpl that wraps IconComposable.INSTANCE under a
 * fixed key.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import org.jetbrains.annotations.NotNull;

public final class ComposableIconHolder {
    @NotNull
    public static final ComposableLambdaImpl ICON_LAMBDA = new ComposableLambdaImpl(-1936863247, false, IconComposable.INSTANCE);
}
