/*
 * A callback host that can also be told to release its callback.
 */
package unnamed;

public interface ReleasableCallback extends CallbackHost {
    void releaseCallback();
}
