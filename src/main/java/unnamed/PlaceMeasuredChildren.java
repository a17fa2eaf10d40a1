package unnamed;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Places every measured child at the origin. */
public final class PlaceMeasuredChildren extends LambdaBase implements Function1 {
    public final List<BoundsNode> placeables;

    public PlaceMeasuredChildren(ArrayList list) {
        super(1);
        placeables = list;
    }

    @Override
    public final Object invoke(Object o) {
        BoundsNode.Scope scope = (BoundsNode.Scope) o;
        List<BoundsNode> list = placeables;
        int size = list.size();
        for (int i = 0; i < size; i++) {
            BoundsNode.Scope.place(scope, list.get(i), 0, 0);
        }
        return Unit.INSTANCE;
    }
}
