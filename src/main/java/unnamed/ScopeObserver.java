/*
 * Callback with one method, handed a BaseActivity to observe.
 */
package unnamed;

public interface ScopeObserver {
    void observe(BaseActivity mainActivity);
}
