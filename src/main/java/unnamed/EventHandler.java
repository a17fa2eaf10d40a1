/*
 * Contract for a handler that is started, receives kinded events with a message, and reports its
 * state.
 */
package unnamed;

public interface EventHandler {

    void onEvent(long l, EventInfo.Kind code, String message);

    void start();

    HandlerState getState();

}
