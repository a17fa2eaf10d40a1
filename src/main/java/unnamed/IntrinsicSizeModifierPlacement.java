/*
 * A placement callback that puts the single Placeable it holds at offset 0,0 with a zero z-index,
 * inside the PlacementScope it is given.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import androidx.compose.ui.layout.Placeable;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class IntrinsicSizeModifierPlacement extends Lambda implements Function1 {
    public final Placeable placeable;

    public IntrinsicSizeModifierPlacement(Placeable boundsNode) {
        super(1);
        this.placeable = boundsNode;
    }

    @Override
    public final Object invoke(Object obj) {
        ((Placeable.PlacementScope) obj).place(placeable, 0, 0, 0.0f);
        return Unit.INSTANCE;
    }
}
