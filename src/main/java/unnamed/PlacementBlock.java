/*
 * Placement callback that puts one measured Placeable at the origin (0, 0) with z-index 0 when
 * invoked with a PlacementScope, then returns Unit.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import androidx.compose.ui.layout.Placeable;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PlacementBlock extends Lambda implements Function1 {
    public final Placeable bounds;

    public PlacementBlock(Placeable boundsNode) {
        super(1);
        this.bounds = boundsNode;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object scope) {
        ((Placeable.PlacementScope) scope).place(this.bounds, 0, 0, 0.0f);
        return Unit.INSTANCE;
    }
}
