package unnamed;

import kotlin.jvm.functions.Function2;

public final class SaveLambda extends LambdaBase implements Function2 {

    public static final SaveLambda INSTANCE = new SaveLambda(2);

    public SaveLambda(int arity) {
        super(arity);
    }

    /**
     * Returns the value as is; the scope argument is cast to TE1 but never used.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        TE1 saverScope = (TE1) obj;
        return obj2;
    }
}
