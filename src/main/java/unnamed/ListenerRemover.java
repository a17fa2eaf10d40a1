/*
 * A completion callback that, when Z is given a task, removes the stored DeliveryCallback from the
 * owning PendingResultRegistry's listenerResults.
 */
package unnamed;

import androidx.annotation.NonNull;

public final class ListenerRemover implements Ee1 {

    public final Object owner;

    public final Object listener;

    public ListenerRemover(PendingResultRegistry pendingResultRegistry, DeliveryCallback deliveryCallback) {
        this.owner = pendingResultRegistry;
        this.listener = deliveryCallback;
    }

    // Keeps only the first and the last argument; the middle one is not stored
    public ListenerRemover(CallbackSource source, CallbackArgs args, CallbackOwner callbackOwner) {
        this.listener = source;
        this.owner = callbackOwner;
    }

    /**
     * The casts need owner to be a PendingResultRegistry and listener a DeliveryCallback, as the
     * first constructor stores them; any other types throw ClassCastException.
     */
    @Override
    public void Z(@NonNull XX1 task) {
        ((PendingResultRegistry) this.owner).listenerResults.remove((DeliveryCallback) this.listener);
    }
}
