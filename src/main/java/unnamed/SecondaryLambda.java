/*
 * Composable block that, unless the masked change flags equal 2 and the composer allows skipping,
 * draws the auto-mirrored filled back-arrow icon. The icon's description text comes from a string
 * resource resolved through the current composer. INSTANCE is the shared object that
 * MenuComposableSingletons wraps.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.automirrored.filled.ArrowBackKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.res.StringResources_androidKt;

public final class SecondaryLambda extends Lambda implements Function2 {
    public static final SecondaryLambda INSTANCE = new SecondaryLambda(2);

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composer2 = (Composer) composer;
        if ((((Number) changed).intValue() & 11) != 2 || !composer2.getSkipping()) {
            // The resource is resolved on every run, so the text follows the current
            // configuration.
            MaterialIcons.icon(ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE), StringResources_androidKt.stringResource(2131951679, composer2, 0), null, 0L, composer2, 0, 12);
        } else {
            composer2.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public SecondaryLambda(int i) {
        super(i);
    }
}
