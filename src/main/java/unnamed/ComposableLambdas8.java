/*
 * Holds two shared composable lambda wrappers, each under its own fixed key: one around the
 * default icon body and one around the agree-text body.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import org.jetbrains.annotations.NotNull;

public final class ComposableLambdas8 {
    @NotNull
    public static final ComposableLambdaImpl BUTTON_TOKEN = new ComposableLambdaImpl(-138489465, false, ComposableDefaultLambda.INSTANCE);
    @NotNull
    public static final ComposableLambdaImpl TITLE_TOKEN = new ComposableLambdaImpl(873360229, false, ComposableTextLambda.INSTANCE);
}
