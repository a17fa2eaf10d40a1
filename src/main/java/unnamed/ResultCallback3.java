/*
 * Single-method listener that receives an updated ContentFragment2.
 */
package unnamed;

public interface ResultCallback3 {

    void onUpdate(ContentFragment2 result);
}
