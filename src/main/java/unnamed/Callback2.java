/*
 * Single-method listener contract that is handed a ComposeFragment when notified.
 */
package unnamed;

public interface Callback2 {

    void onChanged(ComposeFragment fragment);
}
