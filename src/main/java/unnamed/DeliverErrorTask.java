package unnamed;

/**
 * Task to deliver the error event.
 */
public final class DeliverErrorTask implements Runnable {
    public final EventDispatcher.Target code;
    public final EventDispatcher owner;
    public final Exception error;

    public DeliverErrorTask(
            EventDispatcher.Target code, EventDispatcher owner, Exception error) {
        this.code = code;
        this.owner = owner;
        this.error = error;
    }

    /**
     * Index and payload are read from the target when the task runs, not when it is built, then
     * passed with the error to the owner.
     */
    @Override
    public final void run() {
        int i = code.index;
        CallbackHolder.Payload payload = code.payload;

        owner.dispatchError(i, payload, error);
    }
}
