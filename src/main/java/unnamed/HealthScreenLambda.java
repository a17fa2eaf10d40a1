package unnamed;

import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class HealthScreenLambda extends Lambda implements Function2 {

    public static final HealthScreenLambda INSTANCE = new HealthScreenLambda(2);

    public HealthScreenLambda(int arity) {
        super(arity);
    }

    /**
     * Unless flags & 11 equal 2 and the composer is skipping, renders MyHealthScreen with its first
     * three arguments null.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        if ((((Number) obj2).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else if (Boolean.TRUE.equals(FeatureFlags.get(FeatureToggles.newMyHealthUi))) {
            // The new my health ui: the record tabs over AnalyticsViewModel.
            MyHealthScreenKt.MyHealthScreen(null, null, null, composer, 0, 7);
        } else {
            HealthUiComponentsKt.MyHealthScreen(null, null, null, composer, 0, 7);
        }
        return Unit.INSTANCE;
    }
}
