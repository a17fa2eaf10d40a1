/*
 * Stores a value only if none is set yet, using an atomic compare-and-set, then wakes waiters;
 * later calls return false and change nothing.
 */
package unnamed;

public final class OnceSetter<V> extends SettableBase<V> {
    public final boolean trySet(V obj) {
        if (SettableBase.UPDATER.compareAndSet(this, null, obj)) {
            SettableBase.notifyWaiters(this);
            return true;
        }
        return false;
    }
}
