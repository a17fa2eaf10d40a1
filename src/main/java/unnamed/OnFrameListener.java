/*
 * A single-method callback that hands a Requester to the implementer.
 */
package unnamed;

public interface OnFrameListener {
    public void onFrame(Requester requester);
}
