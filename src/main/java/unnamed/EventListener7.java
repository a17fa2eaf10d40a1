/*
 * Callback with a single method that receives a Fragment2 for each event.
 */
package unnamed;

public interface EventListener7 {
	void onEvent(Fragment2 fragment);
}
