/*
 * Composable wrapper that runs a content lambda inside a restart group, skips it when its argument
 * is unchanged and skipping is allowed, and registers itself to run again with the same lambda on
 * recomposition.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;

public final class ContentWrapper3 {
    public static final void wrap(@NotNull final Function2<? super Composer, ? super Integer, Unit> function2, Composer composer, final int changed) {
        int dirty;
        Composer startRestartGroup = composer.startRestartGroup(-1322912246);
        if ((changed & 14) == 0) {
            // The bits under mask 14 hold the lambda's change state; when the caller left them 0,
            // they become 4 if changedInstance reports a new instance and 2 otherwise.
            dirty = changed | (startRestartGroup.changedInstance(function2) ? 4 : 2);
        } else {
            dirty = changed;
        }
        // Dirty 2 gives 2 & 11 == 2, so the lambda is skipped while the composer is skipping;
        // dirty 4 gives 0, so the lambda runs.
        if ((dirty & 11) != 2 || !startRestartGroup.getSkipping()) {
            function2.invoke(startRestartGroup, Integer.valueOf(dirty & 14));
        } else {
            startRestartGroup.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            // re-runs this group with the same content when it is recomposed
            final class RestartBlock extends Lambda implements Function2 {
                public RestartBlock() {
                    super(2);
                }

                @Override
                public final Object invoke(Object composerArg, Object changedArg) {
                    Composer restartComposer = (Composer) composerArg;
                    ((Number) changedArg).intValue();
                    // The lowest bit is set on the original flags before they are updated for the
                    // rerun.
                    int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    ContentWrapper3.wrap(function2, restartComposer, updatedChanged);
                    return Unit.INSTANCE;
                }
            }
            endRestartGroup.updateScope(new RestartBlock());
        }
    }

}
