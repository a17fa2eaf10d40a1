/*
 * Contract for a callback that receives a ComposeFragment2 through onEvent.
 */
package unnamed;

public interface Listener3 {
    void onEvent(ComposeFragment2 chatEvent2);
}
