/*
 * A shared composable body that draws the auto-mirrored arrow-back icon with a string-resource
 * label; LoadingLambdas wraps it as loadingIcon.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.automirrored.filled.ArrowBackKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.vector.ImageVector;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.res.StringResources_androidKt;

public final class LoadingIcon extends Lambda implements Function2 {

    public static final LoadingIcon INSTANCE = new LoadingIcon(2);

    public LoadingIcon(int arity) {
        super(arity);
    }

    /**
     * Same icon and string resource as TextLambda, but passes 0L as the colour; skipped when flags
     * & 11 equal 2 and composer.getSkipping() holds.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        if ((((Number) obj2).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The icon comes from Icons.AutoMirrored.Filled, so it flips in right-to-left layouts;
            // null goes to the third parameter, 0L to the colour and 12 to the trailing int, where
            // TextLambda passes 4.
            MaterialIcons.icon(ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE), StringResources_androidKt.stringResource(2131951679, composer, 0), null, 0L, composer, 0, 12);
        }
        return Unit.INSTANCE;
    }
}
