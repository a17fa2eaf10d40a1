/*
 * Keeps a duplicate-free list of observer callbacks and fans scope events out to them, passing its
 * ordered flag each time. attach stores the scope and binds every callback, dispatchUpdate
 * forwards a mask with the stored scope, and detach removes every callback and then clears the
 * scope, so updates and detach belong between an attach and the next detach.
 */
package unnamed;

import java.util.ArrayList;

public abstract class ObserverList implements Observable {
    public final boolean ordered;
    /**
     * Kept equal to listeners.size() by addObserver; the loops iterate up to it.
     */
    public int count;
    public final ArrayList<ObserverCallback> listeners;
    public ObserverScope scope;

    public ObserverList(boolean ordered) {
        this.ordered = ordered;
        this.listeners = new ArrayList<>(1);
    }

    @Override
    public final void addObserver(ObserverCallback callback) {
        // Throws NullPointerException for a null callback before the list changes.
        callback.getClass();
        if (!this.listeners.contains(callback)) {
            this.listeners.add(callback);
            this.count++;
        }
    }

    public final void attach(ObserverScope observerScope) {
        this.scope = observerScope;
        for (int i = 0; i < this.count; i++) {
            ((ObserverCallback) this.listeners.get(i)).bind(observerScope, this.ordered);
        }
    }

    public final void dispatchUpdate(int onMask) {
        ObserverScope observerScope = this.scope;
        int i = BinarySearch.version;
        for (int i2 = 0; i2 < this.count; i2++) {
            ((ObserverCallback) this.listeners.get(i2)).update(observerScope, this.ordered, onMask);
        }
    }

    public final void detach() {
        ObserverScope observerScope = this.scope;
        int i = BinarySearch.version;
        for (int i2 = 0; i2 < this.count; i2++) {
            ((ObserverCallback) this.listeners.get(i2)).remove(observerScope, this.ordered);
        }
        this.scope = null;
    }

    public final void notifyBound(ObserverScope observerScope) {
        for (int i = 0; i < this.count; i++) {
            ((ObserverCallback) this.listeners.get(i)).getClass();
        }
    }
}
