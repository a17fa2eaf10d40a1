/*
 * Composable content lambda that draws a single Icon from a fixed painter resource, tinted with
 * the color the stored IconColors yields in the current composition.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.res.PainterResources_androidKt;

public final class ComposableIconContent extends Lambda implements Function2 {
    public final IconColors colors;

    public ComposableIconContent(IconColors iconColors, boolean z) {
        super(2);
        this.colors = iconColors;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // A masked change value of 2 while the composer allows skipping lets the whole group be
        // skipped instead of redrawn.
        if ((((Number) obj2).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            IconKt.Icon(PainterResources_androidKt.painterResource(2131231120, composer, 0), null, null, ColorValue.unbox(this.colors.color(composer).getValue()), composer, 56, 4);
        }
        return Unit.INSTANCE;
    }
}
