/*
 * Single-method callback that receives each Kh0 event through onEvent.
 */
package unnamed;

public interface EventListener {
  void onEvent(Kh0 event);
}
