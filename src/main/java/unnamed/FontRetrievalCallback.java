/*
 * Forwards font retrieval results to the owner's delegate. On success or failure, unless closed is
 * set, it offers a typeface to delegate.acceptTypeface and calls refresh(false) only when that
 * returns true.
 */
package unnamed;

import android.graphics.Typeface;

public final class FontRetrievalCallback extends CallbackWithHandler {
    // When set, results are ignored.
    public boolean closed;
    public final Typeface typeface;
    public final Owner owner;

    public interface Owner {}

    /**
     * The constructor takes a Wrapper, and both callbacks cast owner back to Wrapper, so owner
     * must stay a Wrapper.
     */
    public FontRetrievalCallback(Wrapper owner, Typeface typeface) {
        super(26);
        this.typeface = typeface;
        this.owner = owner;
    }

    /**
     * On failure, the typeface held since construction is offered instead of a retrieved one.
     */
    @Override public final void onFontRetrievalFailed(int reason) {
        if (!closed && ((Wrapper) owner).delegate.acceptTypeface(typeface)) {
            ((Wrapper) owner).delegate.refresh(false);
        }
    }

    @Override public final void onTypefaceRetrieved(Typeface typeface, boolean fontWasRetrievedSynchronously) {
        if (!closed && ((Wrapper) owner).delegate.acceptTypeface(typeface)) {
            ((Wrapper) owner).delegate.refresh(false);
        }
    }
}
