/*
 * Shared function that narrows a coroutine context element to ScopedElement.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;

public final class ScopedElementCast extends Lambda implements Function1 {
    public static final ScopedElementCast INSTANCE = new ScopedElementCast(1);

    @Override
    public final Object invoke(Object obj) {
        CoroutineContext.Element e = (CoroutineContext.Element) obj;
        // An element of any other type gives null instead of a ClassCastException.
        return e instanceof ScopedElement ? (ScopedElement) e : null;
    }

    public ScopedElementCast(int arity) {
        super(arity);
    }
}
