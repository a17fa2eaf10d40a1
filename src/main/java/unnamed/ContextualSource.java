/*
 * Coroutine base that is also a ValueHandle; the constructor passes context and active flag
 * unchanged to CoroutineBase.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public class ContextualSource<T> extends CoroutineBase<T> implements ValueHandle<T> {
    public ContextualSource(CoroutineContext context, boolean active) {
        super(context, active);
    }
}
