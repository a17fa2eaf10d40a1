/*
 * Two composable lambdas created at class initialisation: lambda1 wraps the nav bar title body and
 * lambda2 the nav bar icon body, each untracked under a fixed key.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambdaImpl;
import org.jetbrains.annotations.NotNull;

public final class NavBarComposables {
    @NotNull
    public static final ComposableLambdaImpl lambda1 = new ComposableLambdaImpl(-1298907677, false, NavBarTitleLambda.INSTANCE);
    @NotNull
    public static final ComposableLambdaImpl lambda2 = new ComposableLambdaImpl(-1681427963, false, NavBarIconLambda.INSTANCE);
}
