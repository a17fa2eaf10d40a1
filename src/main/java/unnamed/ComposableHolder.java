/*
 * Holds two shared composable lambdas with fixed keys. snackbarContent renders ScaffoldLambda,
 * which in turn draws categoryListContent inside the theme.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import org.jetbrains.annotations.NotNull;

public final class ComposableHolder {

    @NotNull
    public static final ComposableLambdaImpl categoryListContent = new ComposableLambdaImpl(1017061322, false, CategoryListLambda.instance);
    @NotNull
    public static final ComposableLambdaImpl snackbarContent = new ComposableLambdaImpl(-1148872123, false, ScaffoldLambda.instance);
}
