/*
 * A composable content lambda that draws a Divider when applyTint is true, using the local
 * CardTheme thickness and the palette's dividerColor. When applyTint is false it emits nothing.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class IconTintLambda extends Lambda implements Function2 {
    public final boolean applyTint;

    public IconTintLambda(final boolean applyTint) {
        super(2);
        this.applyTint = applyTint;
    }

    @Override
    public final Object invoke(final Object composerArg, final Object changedArg) {
        final Composer composer = (Composer) composerArg;
        // Skip when nothing changed and the composer allows skipping
        if ((((Number) changedArg).intValue() & 0xb) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else if (this.applyTint) {
            // Each consume sits in its own replaceable group with a fixed key, so Compose can
            // match these reads across recompositions.
            composer.startReplaceableGroup(129816000);
            final CardTheme dimensions = (CardTheme) composer.consume(CardThemeKt.getLocalDimensions());
            composer.endReplaceableGroup();
            final float thickness = dimensions.getThickness();
            composer.startReplaceableGroup(1911301531);
            final Palette palette = (Palette) composer.consume(LocalPalette.KEY);
            composer.endReplaceableGroup();
            DividerKt.Divider(thickness, 0, 1, palette.dividerColor, composer, null);
        }
        return Unit.INSTANCE;
    }
}
