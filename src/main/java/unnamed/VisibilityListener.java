/*
 * Callback pair that is notified on show and on hide.
 */
package unnamed;

public interface VisibilityListener {
   void onShow();

   void onHide();
}
