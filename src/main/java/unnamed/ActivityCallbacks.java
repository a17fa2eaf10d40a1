/*
 * Declares three no-argument callbacks for closing, pausing and resuming.
 */
package unnamed;

public interface ActivityCallbacks {
    void onClose();

    void onPause();

    void onResume();
}
