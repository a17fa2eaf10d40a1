/*
 * A shared zero-argument supplier that returns the boxed Float 1.0 on every call; FloatOneLazies
 * passes it to lazyValue.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class OneFloatSupplierB extends Lambda implements Function0 {

    public static final OneFloatSupplierB INSTANCE = new OneFloatSupplierB(0);

    @Override
    public final Object invoke() {
        return 1.0f;
    }

    public OneFloatSupplierB(final int arity) {
        super(arity);
    }

}
