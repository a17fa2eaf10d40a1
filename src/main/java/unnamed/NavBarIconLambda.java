/*
 * Composable body that draws the default vector icon with no content description, skipping when
 * the mask masked with 11 equals 2 and the composer allows it.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class NavBarIconLambda extends Lambda implements Function2 {
    public static final NavBarIconLambda INSTANCE = new NavBarIconLambda(2);

    @Override
    public final Object invoke(Object $composer, Object $changed) {
        Composer $composer2 = (Composer) $composer;
        int $dirty = ((Number) $changed).intValue();

        if (($dirty & 11) == 2 && $composer2.getSkipping()) {
            $composer2.skipToGroupEnd();
            return Unit.INSTANCE;
        } else {
            // Mask 12 flags the third and fourth arguments as defaults, so Icon supplies its own
            // values for them.
            IconComposable.Icon(IconDefaults.defaultVector(), null, null, 0L, $composer2, 48, 12);
            return Unit.INSTANCE;
        }
    }

    public NavBarIconLambda(int arity) {
        super(arity);
    }
}
