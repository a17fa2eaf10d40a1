package unnamed;

/**
 * A single-method callback that receives a jS0 handle.
 */
public interface ResultDispatcher4 {
    void dispatch(jS0 handle);
}
