package unnamed;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public final class Identity extends LambdaBase<Object> implements Function1<Object, Object> {

    public static final Identity INSTANCE = new Identity(1);

    public Identity(int arity) {
        super(arity);
    }

    /**
     * Returns its argument unchanged; INSTANCE is shared because no state is kept.
     */
    @Override
    public final Object invoke(@NotNull Object obj) {
        return obj;
    }
}
