/*
 * A shared zero-argument function whose invoke always returns null. INSTANCE is the only instance
 * created here, and it has arity 0.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class EmptyHolder2$DefaultFactory extends Lambda implements Function0 {
    public static final EmptyHolder2$DefaultFactory INSTANCE = new EmptyHolder2$DefaultFactory(0);

    public EmptyHolder2$DefaultFactory(int i) {
        super(i);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return null;
    }
}
