/*
 * A one-argument callback whose behaviour depends on variant. Variant 0 passes the value to a sink
 * and an optional observer. Variant 1 stores or evicts a typeface lookup result in a shared cache.
 * Any other variant treats the value as an index into a list and applies a function to that
 * element. What first and second hold depends on the variant.
 */
package unnamed;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MultiplexLambda extends ArityLambda implements Function1 {
    public final int variant;
    public final Object first;
    public final Object second;

    public MultiplexLambda(Object obj, int i, Object obj2) {
        super(1);
        this.variant = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                ((ValueSink) this.first).accept(obj);
                ValueObserver observer = (ValueObserver) this.second;
                // The observer may be null; the sink always receives the value first.
                if (observer != null) {
                    observer.onValue(obj);
                }
                return Unit.INSTANCE;
            case 1:
                TypefaceLookupResult result = (TypefaceLookupResult) obj;
                TypefaceLookupCache cache = (TypefaceLookupCache) this.first;
                ValueUtils lock = cache.lock;
                TypefaceLookup request = (TypefaceLookup) this.second;
                // Updates run under the cache's lock. Cacheable results replace the entry for this
                // request; others remove any stale entry.
                synchronized (lock) {
                    if (result.isCacheable()) {
                        cache.resultCache.put(request, result);
                    } else {
                        cache.resultCache.remove(request);
                    }
                }
                return Unit.INSTANCE;
            default:
                int intValue = ((Number) obj).intValue();
                // E.g. value 2 calls the function on the list's third element; an index outside
                // the list makes List.get throw.
                return ((Function1) this.first).invoke(((List) this.second).get(intValue));
        }
    }
}
