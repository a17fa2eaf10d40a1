/*
 * Two composable wrappers around MaterialSurface: Surface fills omitted arguments according to
 * bits in defaults, and ClickableSurface also remembers an interaction source. Both pass masked
 * changed flags through to the call they make and open and close a replaceable group around it.
 */
package unnamed;

import androidx.compose.foundation.interaction.InteractionSourceKt;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

public final class SurfaceComposables {
    public static final void Surface(Modifier modifier, Shape shape, long color, long contentColor,
            float elevation, @NotNull ComposableLambda content, Composer composer, int changed, int defaults) {
        // The group key is fixed; the matching endReplaceableGroup at the end must always run for
        // the slot table to stay balanced.
        composer.startReplaceableGroup(1956755640);
        // Defaults bits used: 1 modifier, 2 shape, 4 color, 8 content color, 0x20 elevation; a set
        // bit means the caller omitted that argument.
        Modifier modifier1 = (defaults & 1) != 0 ? Modifier.Companion : modifier;
        Shape shape1 = (defaults & 2) != 0
                ? MaterialSurface.defaultShape(composer, 0)
                : shape;
        // Color is resolved before the content color is computed, so a defaulted content color
        // follows the resolved surface color.
        if ((defaults & 4) != 0) {
            color = MaterialSurface.surfaceColor(composer, 0);
        }
        // A defaulted elevation becomes 1, and null is passed for one argument.
        MaterialSurface.surface(modifier1, shape1, color,
                (defaults & 8) != 0 ? MaterialSurface.contentColorFor(color, composer, 0) : contentColor, null,
                (defaults & 0x20) != 0 ? 1 : elevation, (Function2) content, composer,
                changed & 0xe | changed & 0x70 | changed & 0x380 | changed & 0x1c00 | 0xe000 & changed
                | 0x70000 & changed | changed & 0x380000);
        composer.endReplaceableGroup();
    }

    public static final void ClickableSurface(@NotNull Function0 onClick, Modifier modifier, boolean enabled,
            Shape shape, long color, float elevation, @NotNull ComposableLambda content, Composer composer,
            int changed, int defaults) {
        composer.startReplaceableGroup(778538979);
        // Only enabled has a default here (bit 4); the other arguments are passed on as given.
        boolean enabled1 = (defaults & 4) != 0 ? true : enabled;
        // The content color always derives from the given color, since this function has no
        // content color parameter.
        long contentColor = MaterialSurface.contentColorFor(color, composer, 0);
        composer.startReplaceableGroup(-492369756);
        Object interactionTracker = composer.rememberedValue();
        // The empty marker shows a first composition, so the interaction source is created and
        // stored once, then reused on recompositions.
        if (interactionTracker == Composer.Companion.getEmpty()) {
            interactionTracker = InteractionSourceKt.MutableInteractionSource();
            composer.updateRememberedValue(interactionTracker);
        }
        composer.endReplaceableGroup();
        // Forwarded changed flags equal changed & 0x7FFFFFFE, dropping bit 0 and the top bit.
        MaterialSurface.clickableSurface(onClick, modifier, enabled1, shape, color, contentColor, null, elevation,
                (MutableInteractionSource) interactionTracker, (Function2) content, composer,
                changed & 0xe | changed & 0x70 | changed & 0x380 | changed & 0x1c00 | 0xe000 & changed
                | 0x70000 & changed | 0x380000 & changed | 0x1c00000 & changed | 0xe000000 & changed
                | changed & 0x70000000);
        composer.endReplaceableGroup();
    }
}
