package unnamed;

import org.jetbrains.annotations.NotNull;

public final class ComposableHolder {

    @NotNull
    public static final ComposableLambda2 categoryListContent = new ComposableLambda2(1017061322, false, CategoryListLambda.instance);
    /**
     * snackbarContent renders ScaffoldLambda, which in turn renders categoryListContent.
     */
    @NotNull
    public static final ComposableLambda2 snackbarContent = new ComposableLambda2(-1148872123, false, ScaffoldLambda.instance);
}
