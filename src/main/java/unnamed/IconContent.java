/*
 * Singleton composable body that draws a MaterialIcons icon from a drawable resource loaded with
 * painterResource, passing ColorValue.UNSPECIFIED and null for the other optional arguments.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.res.PainterResources_androidKt;

public final class IconContent extends Lambda implements Function2 {
    public static final IconContent INSTANCE = new IconContent(2);

    public IconContent(int arity) {
        super(arity);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Recomposes unless changed masked with 11 is exactly 2 and the composer can skip; in the
        // skip case nothing is drawn and the composer jumps to the group end.
        if ((((Number) changedArg).intValue() & 11) != 2 || !composer.getSkipping()) {
            MaterialIcons.icon(
                    PainterResources_androidKt.painterResource(2131231128, composer, 0),
                    null,
                    null,
                    ColorValue.UNSPECIFIED,
                    composer,
                    3128,
                    4);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
