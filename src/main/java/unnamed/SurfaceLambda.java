/*
 * Composable body that wraps a SubmitLambda in PatientTheme. The SubmitLambda captures the
 * message, the view holder and the bubble position from the constructor. The theme's first two
 * arguments are left at their defaults, which flag 3 marks.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SurfaceLambda extends Lambda implements Function2 {
    public final BubblePosition callbacks;
    public final ServerImageMessage state;
    public final ComposeCardViewHolder theme;

    public SurfaceLambda(ServerImageMessage state, ComposeCardViewHolder theme, BubblePosition callbacks) {
        super(2);
        this.state = state;
        this.theme = theme;
        this.callbacks = callbacks;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        if ((((Number) changedArg).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Under its fixed key, the content lambda is remembered across recompositions. The
            // flag value 384 is passed through unchanged.
            ComposeWidget.PatientTheme(null, false, (Function2) ComposableLambdaKt.rememberComposableLambda(-1686061897, true, new SubmitLambda(this.state, this.theme, this.callbacks), composer, 54), composer, 384, 3);
        }
        return Unit.INSTANCE;
    }
}
