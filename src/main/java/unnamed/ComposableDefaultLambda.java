/*
 * Composable body that shows the default design icon without a content description.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableDefaultLambda extends Lambda implements Function2 {
    public static final ComposableDefaultLambda INSTANCE = new ComposableDefaultLambda(2);

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // When the masked change flags equal 2 and the composer is skipping, the body skips to the
        // group end and keeps its previous output; otherwise the icon is emitted.
        if ((((Number) obj2).intValue() & 11) != 2 || !composer.getSkipping()) {
            MaterialIcons.icon(DesignIconsKt.defaultIcon(), null, null, 0L, composer, 48, 12);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public ComposableDefaultLambda(int i) {
        super(i);
    }
}
