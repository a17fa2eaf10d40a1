/*
 * Single-method interface that receives one String result.
 */
package unnamed;

public interface StringCallback {
    void onResult(String str);
}
