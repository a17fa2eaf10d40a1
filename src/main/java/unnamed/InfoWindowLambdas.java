/*
 * Holds two untracked composable singletons. SHEET_CONTENT draws SheetContentLambda, which renders
 * URGENT_CARE_DETAIL inside the patient theme.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import org.jetbrains.annotations.NotNull;

public final class InfoWindowLambdas {
    @NotNull
    public static final ComposableLambda SHEET_CONTENT = new ComposableLambdaImpl(-1546250287, false, SheetContentLambda.INSTANCE);
    @NotNull
    public static final ComposableLambdaImpl URGENT_CARE_DETAIL = new ComposableLambdaImpl(-2057422058, false, UrgentCareDetailLambda.INSTANCE);
}
