/*
 * Placement lambda built by MaxDimensionsMeasurePolicy over its measured children. Each invoke
 * casts its argument to a PlacementScope, places the children in list order at offset 0, 0 with
 * z-index 0, and returns Unit.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import java.util.ArrayList;
import java.util.List;

import androidx.compose.ui.layout.Placeable;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Places every measured child at the origin. */
public final class PlaceMeasuredChildren extends Lambda implements Function1 {
    public final List<Placeable> placeables;

    public PlaceMeasuredChildren(ArrayList list) {
        super(1);
        placeables = list;
    }

    @Override
    public final Object invoke(Object o) {
        Placeable.PlacementScope scope = (Placeable.PlacementScope) o;
        List<Placeable> list = placeables;
        int size = list.size();
        for (int i = 0; i < size; i++) {
            scope.place(list.get(i), 0, 0, 0.0f);
        }
        return Unit.INSTANCE;
    }
}
