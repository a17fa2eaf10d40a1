package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class UnitResultFunction extends LambdaBase implements Function1 {
    public static final UnitResultFunction INSTANCE = new UnitResultFunction(1);

    /**
     * The argument is cast to BoundsNode.Scope, so other types throw; the result is always Unit.
     */
    @Override
    public final Object invoke(Object scope) {
        BoundsNode.Scope disposingScope = (BoundsNode.Scope) scope;
        return Unit.INSTANCE;
    }

    public UnitResultFunction(int i) {
        super(i);
    }
}
