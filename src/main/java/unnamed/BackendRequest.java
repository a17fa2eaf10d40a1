/*
 * Immutable value that pairs an iterable of events with an extras byte array. Equality, hashing
 * and text output use the array's contents, not its identity.
 */
package unnamed;

import java.util.Arrays;

public final class BackendRequest extends BackendRequestBase {
    public final Iterable<Event> events;
    public final byte[] extras;

    public BackendRequest(Iterable events, byte[] extras) {
        this.events = events;
        this.extras = extras;
    }

    public BackendRequest() {
        // Always throws a NullPointerException, so a usable instance needs the two-argument
        // constructor.
        throw null;
    }

    @Override
    public final Iterable<Event> events() {
        return this.events;
    }

    @Override
    public final byte[] extras() {
        return this.extras;
    }

    @Override
    public final boolean equals(Object o) {
        byte[] extras;
        if (o == this) {
            return true;
        }
        if (!(o instanceof BackendRequestBase)) {
            return false;
        }
        BackendRequestBase backendRequestBase = (BackendRequestBase) o;
        if (!this.events.equals(backendRequestBase.events())) {
            return false;
        }
        // A peer of the same class is read through its field directly; any other
        // BackendRequestBase goes through its extras accessor.
        if (backendRequestBase instanceof BackendRequest) {
            extras = ((BackendRequest) backendRequestBase).extras;
        } else {
            extras = backendRequestBase.extras();
        }
        if (!Arrays.equals(this.extras, extras)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Arrays.hashCode matches the Arrays.equals test above, so equal requests hash alike; a
        // null extras array hashes to 0.
        return ((this.events.hashCode() ^ 1000003) * 1000003) ^ Arrays.hashCode(this.extras);
    }

    @Override
    public final String toString() {
        return "BackendRequest{events=" + this.events + ", extras=" + Arrays.toString(this.extras) + "}";
    }
}
