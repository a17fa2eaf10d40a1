/*
 * A callback interface whose single handle method receives a ListenerEvent.
 */
package unnamed;

public interface EventListener2 {
    void handle(ListenerEvent event);
}
