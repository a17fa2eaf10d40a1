/*
 * Composable body that draws one image from a fixed drawable resource, or skips its group when
 * Compose allows.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import androidx.compose.foundation.ImageKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.res.PainterResources_androidKt;

public final class IconComposable extends Lambda implements Function2 {
    public static final IconComposable INSTANCE = new IconComposable(2);

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // When the changed flags masked with 0xb equal 2 and the composer is skipping, the group
        // is skipped instead of drawn again.
        if ((((Number) obj2).intValue() & 0xb) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Only the painter is supplied. All other image arguments are null or zero.
            ImageKt.Image(PainterResources_androidKt.painterResource(2131231183, composer, 0), null, null, null, null, 0.0f, null, composer, 56, 124);
        }
        return Unit.INSTANCE;
    }

    public IconComposable(int i) {
        super(i);
    }
}
