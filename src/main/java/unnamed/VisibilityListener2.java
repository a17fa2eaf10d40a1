/*
 * Single-method interface told whether something became visible.
 */
package unnamed;

public interface VisibilityListener2 {
    void onVisibilityChanged(boolean z);
}
