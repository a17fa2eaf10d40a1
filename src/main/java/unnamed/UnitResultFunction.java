package unnamed;

import kotlin.jvm.internal.Lambda;
import androidx.compose.ui.layout.Placeable;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class UnitResultFunction extends Lambda implements Function1 {
    public static final UnitResultFunction INSTANCE = new UnitResultFunction(1);

    /**
     * The argument is cast to Placeable.PlacementScope, so other types throw; the result is always Unit.
     */
    @Override
    public final Object invoke(Object scope) {
        Placeable.PlacementScope disposingScope = (Placeable.PlacementScope) scope;
        return Unit.INSTANCE;
    }

    public UnitResultFunction(int i) {
        super(i);
    }
}
