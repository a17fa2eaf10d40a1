/*
 * Composable that builds a modifier chain from the caller's modifier, a start indent, a thickness,
 * a color and a rectangle shape, and draws it through ModifierFactory.draw. Background records in
 * a dirty bit set which arguments changed, and skips all work when the check says nothing did.
 * Otherwise it fills in defaults for omitted arguments and builds and draws the chain. Before
 * returning, it registers a restart lambda that calls Background again with the resolved values,
 * so the composer can rerun this scope on its own.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.Density;

public final class BackgroundKt {
    /**
     * Bits of defaults mark omitted arguments: 1 for modifier, 2 for color, 4 for thickness and 8
     * for start indent. changed carries the caller's per-argument flags.
     */
    public static final void Background(Modifier modifier, long color, float thickness, float startIndent, Composer composer, int changed, int defaults) {
        int dirty = changed;
        Composer restartComposer = composer.startRestartGroup(-1249392198);
        int modifierDefault = defaults & 1;
        Modifier currentModifier;
        if (modifierDefault != 0) {
            dirty = changed | 6;
            currentModifier = modifier;
        } else if ((changed & 14) == 0) {
            currentModifier = modifier;
            dirty = (restartComposer.changed(modifier) ? 4 : 2) | changed;
        } else {
            currentModifier = modifier;
        }
        if ((changed & 112) == 0) {
            // An omitted color is always marked unchanged here, because its default is read from
            // the color palette later.
            dirty |= (defaults & 2) == 0 && restartComposer.changed(color) ? 32 : 16;
        }
        int thicknessDefault = defaults & 4;
        if (thicknessDefault != 0) {
            dirty |= 384;
        } else if ((changed & 896) == 0) {
            dirty |= restartComposer.changed(thickness) ? 256 : 128;
        }
        int indentDefault = defaults & 8;
        if (indentDefault != 0) {
            dirty |= 3072;
        } else if ((changed & 7168) == 0) {
            dirty |= restartComposer.changed(startIndent) ? 2048 : 1024;
        }
        // When the masked dirty bits equal 1170 and the composer is skipping, the earlier output
        // is reused and neither defaults nor drawing run.
        if ((dirty & 5851) == 1170 && restartComposer.getSkipping()) {
            restartComposer.skipToGroupEnd();
        } else {
            restartComposer.startDefaults();
            Modifier emptyModifier = Modifier.Companion;
            // The restart lambda passes changed | 1 together with values that are already
            // resolved. On that path the defaults are kept unless the composer marks them invalid.
            if ((changed & 1) != 0 && !restartComposer.getDefaultsInvalid()) {
                restartComposer.skipToGroupEnd();
            } else {
                if (modifierDefault != 0) {
                    currentModifier = emptyModifier;
                }
                if ((defaults & 2) != 0) {
                    // A default color is the palette's onSurface at 12 percent alpha.
                    color = ColorValue.withAlpha(((ColorPalette) restartComposer.consume(ColorLocals.LocalColors)).getOnSurface(), 0.12f);
                }
                if (thicknessDefault != 0) {
                    thickness = 1;
                }
                if (indentDefault != 0) {
                    startIndent = 0;
                }
            }
            restartComposer.endDefaults();
            // A zero indent adds nothing to the chain; any other value feeds an indent modifier
            // placed after the caller's modifier.
            Modifier indentModifier = startIndent != 0.0f ? androidx.compose.foundation.layout.C.L(emptyModifier, startIndent, 0.0f, 0.0f, 0.0f, 14) : emptyModifier;
            // Example: a zero thickness at density 2.0 resolves to 0.5, while a thickness of 4
            // stays 4.
            restartComposer.startReplaceableGroup(1228914189);
            // A zero thickness means a single physical pixel
            float targetThickness = Dp.areEqual(thickness, 0.0f) ? 1.0f / ((Density) restartComposer.consume(CompositionLocals.LocalDensity)).getDensity() : thickness;
            restartComposer.endReplaceableGroup();
            ModifierFactory.draw(androidx.compose.foundation.Code.V(androidx.compose.foundation.layout.S.B(androidx.compose.foundation.layout.S.Z(currentModifier.then(indentModifier), 1.0f), targetThickness), color, ShapeDefaults.Rectangle), restartComposer, 0);
        }
        // These copies are new locals because thickness, startIndent, modifier and color were
        // reassigned, and a local class may capture only effectively final variables.
        float restartThickness = thickness;
        float restartIndent = startIndent;
        ScopeUpdateScope recomposeScopeImpl = restartComposer.endRestartGroup();
        if (recomposeScopeImpl != null) {
            Modifier restartModifier = currentModifier;
            long restartColor = color;
            final class Restart extends Lambda implements Function2 {
                Restart() {
                    super(2);
                }

                @Override
                public final Object invoke(Object o, Object o1) {
                    Composer nextComposer = (Composer) o;
                    ((Number) o1).intValue();
                    int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    BackgroundKt.Background(restartModifier, restartColor, restartThickness, restartIndent, nextComposer, flags, defaults);
                    return Unit.INSTANCE;
                }
            }
            recomposeScopeImpl.updateScope(new Restart());
        }
    }
}
