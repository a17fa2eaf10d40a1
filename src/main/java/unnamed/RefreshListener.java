/*
 * Callback with a single onRefresh method for refresh requests.
 */
package unnamed;

public interface RefreshListener {
    void onRefresh();
}
