/*
 * WeakReference that accepts any object and casts it to T without a check.
 */
package unnamed;

import java.lang.ref.WeakReference;

public final class WeakValueRef<T> extends WeakReference<T> {
    public WeakValueRef(Object obj) {
        super((T) obj);
    }
}
