/*
 * Holds one shared two-argument composable lambda that emits ExerciseCategoriesScreen, unless
 * Compose lets the group be skipped.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ExerciseCategoriesLambda extends Lambda implements Function2 {
    public static final ExerciseCategoriesLambda instance = new ExerciseCategoriesLambda(2);

    public ExerciseCategoriesLambda(int i) {
        super(i);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int i = ((Number) obj2).intValue();
        // Skip when the changed flags allow it and the composer is skipping
        if ((i & 11) != 2 || !composer.getSkipping()) {
            // The first three arguments are passed as null, followed by the composer and the flag
            // values 0 and 7.
            ExerciseCategoryScreenKt.ExerciseCategoriesScreen(null, null, null, composer, 0, 7);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
