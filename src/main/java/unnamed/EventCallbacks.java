/*
 * A callback pair: onEvent receives a CallbackEvent and onError receives a CallbackError.
 */
package unnamed;

public interface EventCallbacks
{
    void onEvent(final CallbackEvent p0);

    void onError(final CallbackError p0);
}
