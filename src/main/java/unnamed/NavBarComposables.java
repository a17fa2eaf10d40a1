package unnamed;

import org.jetbrains.annotations.NotNull;

/**
 * Each block is built once at class load and then shared.
 */
public final class NavBarComposables {
    @NotNull
    public static final ComposableBlock lambda1 = new ComposableBlock(-1298907677, false, NavBarTitleLambda.INSTANCE);
    @NotNull
    public static final ComposableBlock lambda2 = new ComposableBlock(-1681427963, false, NavBarIconLambda.INSTANCE);
}
