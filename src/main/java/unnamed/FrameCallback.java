package unnamed;

/**
 * Callbacks for frame rendering.
 */
public
interface FrameCallback {

    /**
     * No-op callback for places that need a non-null FrameCallback.
     */
    FrameCallback EMPTY = new FrameCallback() {
        @Override
        public final void onFrameStart() {
        }

        @Override
        public final void onFirstFrameRendered() {
        }
    };

    void onFrameStart();

    /**
     * Called when the first frame is rendered.
     */
    void onFirstFrameRendered();
}
