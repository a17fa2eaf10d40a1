/*
 * Holds two shared composable lambdas built once at class load: one wraps PrimaryContent, the
 * other wraps SecondaryContent, whose body in turn renders primaryContent inside PatientTheme.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import org.jetbrains.annotations.NotNull;

public final class ComposableContents {

    @NotNull
    public static final ComposableLambdaImpl primaryContent =
            new ComposableLambdaImpl(766925025, false, PrimaryContent.INSTANCE);

    @NotNull
    public static final ComposableLambda secondaryContent =
            new ComposableLambdaImpl(-1041786938, false, SecondaryContent.INSTANCE);
}
