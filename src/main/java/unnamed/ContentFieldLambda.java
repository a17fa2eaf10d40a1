/*
 * Composable content lambda that renders the listening-mode content for the clinic id currently
 * held in a ListeningModeState. Both its change and dismiss callbacks are wired back to that same
 * state.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import androidx.compose.foundation.layout.FillElement;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentFieldLambda extends Lambda implements Function2 {
    public final ListeningModeState state;

    public ContentFieldLambda(ListeningModeState listeningState) {
        super(2);
        this.state = listeningState;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer2 = (Composer) composerArg;
        // When these bits of the changed flags show no change and the composer allows skipping,
        // the body is skipped and the previous output is kept.
        if ((((Number) changedArg).intValue() & 0xb) == 2 && composer2.getSkipping()) {
            composer2.skipToGroupEnd();
        } else {
            ListeningModeState listeningState = this.state;
            String localClinicName = (String) listeningState.clinicId.getValue();
            FillElement element = androidx.compose.foundation.layout.S.I;
            ListeningModeScreenKt.ListeningModeContent(localClinicName, new OnListeningModeChange(listeningState), new OnListeningModeDismiss(listeningState), element, null, composer2, 3072, 16);
        }
        return Unit.INSTANCE;
    }
}
