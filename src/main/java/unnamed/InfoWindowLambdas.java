package unnamed;

import org.jetbrains.annotations.NotNull;

public final class InfoWindowLambdas {
    @NotNull
    public static final ComposableLambda2 SHEET_CONTENT = new ComposableLambda2(-1546250287, false, SheetContentLambda.INSTANCE);
    @NotNull
    public static final ComposableLambda2 URGENT_CARE_DETAIL = new ComposableLambda2(-2057422058, false, UrgentCareDetailLambda.INSTANCE);
}
