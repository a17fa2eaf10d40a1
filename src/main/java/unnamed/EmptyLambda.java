package unnamed;

import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class EmptyLambda extends Lambda implements Function2 {

    public static final EmptyLambda INSTANCE = new EmptyLambda(2);

    public EmptyLambda(int arity) {
        super(arity);
    }

    /**
     * Draws nothing; its only possible call is composer.skipToGroupEnd(), when flags & 11 equal 2
     * and composer.getSkipping() is true.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        if ((((Number) obj2).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
