/*
 * Abstract callback that reports either success with one item or a failure.
 */
package unnamed;

public abstract class Callback<I> {
    public abstract void onSuccess(Object item);

    public abstract void onFailure();
}
