/*
 * Holds one shared composable lambda wrapper, under a fixed key, around the alert icon body.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import org.jetbrains.annotations.NotNull;

public final class DialogComposables3 {
    @NotNull
    public static final ComposableLambdaImpl ICON_TOKEN = new ComposableLambdaImpl(15417691, false, ComposableIconLambda.INSTANCE);
}
