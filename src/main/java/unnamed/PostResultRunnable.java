/*
 * Runnable that hands a stored result to a ResultCallback when it runs, on whichever thread
 * executes it, such as a Handler's.
 */
package unnamed;

public final class PostResultRunnable implements Runnable {
    public final ResultCallback callback;
    public final Object result;

    public PostResultRunnable(ResultCallback callback, Object result) {
        this.callback = callback;
        this.result = result;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.callback.onResult(this.result);
    }
}
