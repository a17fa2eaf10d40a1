package unnamed;

/**
 * Holds the message type a HandlerFacade hands out.
 */
public final class HandlerMessages {
    private HandlerMessages() {
    }

    /**
     * A message obtained from a HandlerFacade; its callers use no members of it.
     */
    public interface Message {
    }
}
