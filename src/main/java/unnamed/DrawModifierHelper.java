/*
 * Composable that draws through a drawBehind modifier on an empty Spacer. The body sits inside a
 * restart group, so Compose can skip it when neither the modifier nor the draw lambda changed and
 * can run it again later with the same arguments.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.drawscope.DrawScope;

public final class DrawModifierHelper {
    public static final void draw(@NotNull Modifier modifier, @NotNull Function1<? super DrawScope, Unit> onDraw, Composer composer, int changed) {
        Composer restart = composer.startRestartGroup(-932836462);
        int flags;
        // When the caller's flags hold nothing for the modifier (the bits of 6 are clear), the
        // composer is asked instead: 4 means changed, 2 means the same.
        if ((changed & 6) == 0) {
            flags = (restart.changed(modifier) ? 4 : 2) | changed;
        } else {
            flags = changed;
        }

        // Example: changed 0 with both arguments unchanged gives flags 2 | 16 = 18, and 18 & 0x13
        // == 18, so the body is skipped while the composer is skipping.
        if ((((changed & 0x30) == 0 ? flags | (restart.changedInstance(onDraw) ? 32 : 16) : flags) & 0x13) == 18 && restart.getSkipping()) {
            restart.skipToGroupEnd();
        } else {
            Modifier drawModifier = androidx.compose.ui.draw.DrawModifierKt.drawBehind(modifier, onDraw);
            androidx.compose.foundation.layout.SpacerKt.Spacer(drawModifier, restart, 0);
        }

        ScopeUpdateScope scope = restart.endRestartGroup();
        if (scope != null) {
            final Modifier m = modifier;
            final Function1<? super DrawScope, Unit> f = onDraw;
            final int cf = changed;
            final class Restart extends Lambda implements Function2 {

                public Restart() {
                    super(2);
                }

                @Override
                public final Object invoke(Object o, Object o2) {
                    Composer c = (Composer) o;
                    ((Number) o2).intValue();
                    // The restart lambda calls draw again with the captured arguments and the
                    // caller's original flags with the lowest bit set.
                    int i2 = RecomposeScopeImplKt.updateChangedFlags(cf | 1);
                    draw(m, f, c, i2);
                    return Unit.INSTANCE;
                }
            }
            scope.updateScope(new Restart());
        }
    }
}
