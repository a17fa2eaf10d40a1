/*
 * Compose lambda body that composes ExerciseVideoScreen, unless the composer may skip it, in which
 * case it jumps to the end of the current group.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ExerciseVideoLambda extends Lambda implements Function2 {
    public static final ExerciseVideoLambda Instance = new ExerciseVideoLambda(2);

    public ExerciseVideoLambda(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int i = ((Number) obj2).intValue();
        // Skips only when the flag bits under mask 11 (bits 0, 1 and 3) equal exactly 2 and the
        // composer allows skipping; flags 2 can skip, flags 3 always compose.
        if ((i & 11) != 2 || !composer.getSkipping()) {
            // Passes null as the first argument, with 0 and 1 as the two integers.
            ExerciseVideoScreenKtKt.ExerciseVideoScreen(null, composer, 0, 1);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
