/*
 * Index-addressed slot array that grows on demand. set stores a scheduler worker at any
 * non-negative index and, when the index is past the end, replaces the backing array with a larger
 * copy. get returns null for an index past the end instead of throwing.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceArray;
import kotlinx.coroutines.scheduling.CoroutineScheduler;

import org.jetbrains.annotations.NotNull;

public final class GrowableArray<T> {

    @NotNull
    private volatile AtomicReferenceArray<T> array;

    public GrowableArray(int i) {
        this.array = new AtomicReferenceArray<>(i);
    }

    public final int size() {
        return this.array.length();
    }

    public final void set(int i, CoroutineScheduler.Worker worker) {
        AtomicReferenceArray<T> atomicReferenceArray = this.array;
        int length = atomicReferenceArray.length();
        if (i < length) {
            atomicReferenceArray.set(i, (T) worker);
            return;
        }
        // grow to at least twice the current length
        int required = i + 1;
        int newLength = length * 2;
        if (required >= newLength) {
            newLength = required;
        }
        AtomicReferenceArray<T> grown = new AtomicReferenceArray<>(newLength);
        for (int j = 0; j < length; j++) {
            grown.set(j, atomicReferenceArray.get(j));
        }
        grown.set(i, (T) worker);
        // The bigger array is filled before this volatile write publishes it.
        this.array = grown;
    }

    public final T get(int i) {
        AtomicReferenceArray<T> atomicReferenceArray = this.array;
        if (i < atomicReferenceArray.length()) {
            return atomicReferenceArray.get(i);
        }
        return null;
    }
}
