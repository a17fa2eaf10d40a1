/*
 * Composable content lambda that draws, inside PatientTheme, a remembered inner lambda built from
 * the stored view holder and chat message state.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeContentLambda5 extends Lambda implements Function2 {
    public ComposeContentLambda5(ComposeViewHolder6 model, ChatMessageState event) {
        super(2);
        this.model = model;
        this.event = event;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer)obj;
        // If the change flags report no changed arguments and the composer is skipping, the group
        // is skipped and nothing inside it recomposes.
        if ((((Number)obj2).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The fixed integer key identifies this remembered lambda across recompositions; the
            // integer arguments after the composer are Compose change and default flags.
            ComposeWidget.PatientTheme(null, false, (Function2) ComposableLambdaKt.rememberComposableLambda(-1533591878, true, new ComposeContentLambda2(this.model, this.event), composer, 54), composer, 384, 3);
        }

        return Unit.INSTANCE;
    }

    public final ComposeViewHolder6 model;
    public final ChatMessageState event;
}
