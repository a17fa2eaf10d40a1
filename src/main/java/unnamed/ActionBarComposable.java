/*
 * Compose lambda that renders an ExpandableSection wired to reset, reload and dismiss actions, all
 * three built around the one fragment handler passed in.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ActionBarComposable extends Lambda implements Function2 {

    public final IkbtProgramFragment handler;

    public ActionBarComposable(IkbtProgramFragment myserviceFragmentHandler) {
        super(2);
        this.handler = myserviceFragmentHandler;
    }


    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // When (flags & 11) is 2 and the composer is skipping, the inputs are unchanged, so the
        // group is skipped instead of rebuilding the three actions.
        if ((((Number) obj2).intValue() & 11) != 2 || !composer.getSkipping()) {
            IconLabelComposablesKt.ExpandableSection(new ResetStateAction(this.handler), new ReloadAction(this.handler), new DismissAction(this.handler), composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
