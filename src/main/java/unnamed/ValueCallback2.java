/*
 * Callback that receives a time with an array of floats through onValue, and a separate onDone
 * notice.
 */
package unnamed;

public interface ValueCallback2 {
    void onDone();

    void onValue(long time, float[] values);
}
