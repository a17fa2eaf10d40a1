/*
 * Composable body that shows the default design icon, labelled with the alert string resource as
 * its content description.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableIconLambda extends Lambda implements Function2 {
    public static final ComposableIconLambda INSTANCE = new ComposableIconLambda(2);

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Same skip rule as the default icon body: the icon is emitted unless the masked flags
        // equal 2 and the composer can skip.
        if ((((Number) obj2).intValue() & 11) != 2 || !composer.getSkipping()) {
            MaterialIcons.icon(DesignIconsKt.defaultIcon(), Utils.stringResource(R.string.icon_alert, composer, 0), null, 0L, composer, 0, 12);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public ComposableIconLambda(int i) {
        super(i);
    }
}
