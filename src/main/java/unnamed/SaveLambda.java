package unnamed;

import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.saveable.SaverScope;

import kotlin.jvm.functions.Function2;

public final class SaveLambda extends Lambda implements Function2 {

    public static final SaveLambda INSTANCE = new SaveLambda(2);

    public SaveLambda(int arity) {
        super(arity);
    }

    /**
     * Returns the value as is; the scope argument is cast to SaverScope but never used.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        SaverScope saverScope = (SaverScope) obj;
        return obj2;
    }
}
