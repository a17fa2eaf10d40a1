/*
 * A synchronized one-shot flag. After reset, only the first tryAcquire returns true and wakes any
 * threads waiting on this object. Later calls return false until the next reset.
 */
package unnamed;

public final class Gate {
    public boolean acquired;

    public final synchronized void reset() {
        this.acquired = false;
    }

    public final synchronized boolean tryAcquire() {
        if (this.acquired) {
            return false;
        } else {
            this.acquired = true;
            this.notifyAll();
            return true;
        }
    }
}
