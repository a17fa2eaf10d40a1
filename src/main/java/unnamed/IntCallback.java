/*
 * Single-method callback that receives one int value; implementations decide what to do with it.
 */
package unnamed;

public interface IntCallback {
    void onValue(int value);
}
