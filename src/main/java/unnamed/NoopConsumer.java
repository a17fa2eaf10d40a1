/*
 * Placement lambda that places nothing; the one shared INSTANCE serves every use.
 */
package unnamed;

import androidx.compose.ui.layout.Placeable;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class NoopConsumer extends Lambda implements Function1 {

    public static final NoopConsumer INSTANCE = new NoopConsumer(1);

    public NoopConsumer(int arity) {
        super(arity);
    }

     @Override
    public final Object invoke(Object object) {
        // The cast throws ClassCastException for an argument that is not a PlacementScope; the
        // scope is then ignored.
        Placeable.PlacementScope visit = (Placeable.PlacementScope) object;
        return Unit.INSTANCE;
    }

}
