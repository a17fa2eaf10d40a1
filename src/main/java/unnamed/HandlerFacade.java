/*
 * Declares message creation by code and arguments, lookup of slots by int key, timed sending,
 * runnable posting and a Looper getter; Key is the marker type that contains accepts.
 */
package unnamed;

import android.os.Looper;

/**
 * Abstraction over a message handler bound to a {@link Looper}.
 */
public interface HandlerFacade {
    void reset();
    void setCapacity(int capacity);
    boolean hasSlot(int key);
    boolean isReady();
    boolean contains(Key key);
    HandlerMessages.Message obtain(int what, int arg1, int arg2);
    HandlerMessages.Message obtainMessage(int what, Object obj);
    HandlerMessages.Message getSlot(int key);
    boolean sendAt(long uptimeMillis);
    boolean post(Runnable runnable);
    Looper getLooper();

    interface Key {
    }
}
