/*
 * Single-method callback that receives a Session through onUpdate.
 */
package unnamed;

public interface Listener2 {
    void onUpdate(Session session);
}
