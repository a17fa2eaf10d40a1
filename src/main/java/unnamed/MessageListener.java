/*
 * A single-method callback that is handed a MessageEvent.
 */
package unnamed;

public interface MessageListener {
    void onMessage(MessageEvent messageEvent);
}
