/*
 * Compose lambda body that hands the shared ComposableLambdas6.contentLambda to BottomSheetHost as
 * its content, or jumps to the group end when skipping is allowed.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FallbackLambdaContent extends Lambda implements Function2 {
    public static final FallbackLambdaContent Instance = new FallbackLambdaContent(2);

    public FallbackLambdaContent(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int i = ((Number) obj2).intValue();
        // Same rule as in ExerciseVideoLambda: with mask 11, flags 10 give 10 & 11 = 10, not 2, so
        // the host is composed even if skipping is allowed.
        if ((i & 11) != 2 || !composer.getSkipping()) {
            // The cast lets the stored ComposableLambdaImpl be passed as a Function2; 6 is passed
            // as the flags.
            BottomSheetHostKtKt.BottomSheetHost((Function2) ComposableLambdas6.contentLambda, composer, 6);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
