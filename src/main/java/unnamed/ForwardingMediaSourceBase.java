/*
 * Composite media source that wraps one child source and forwards the item, the single-window
 * flag, the initial timeline and item updates to it. Preparation stores the transfer observer,
 * creates an event handler on the calling thread's looper, then calls onSourcePrepared, which by
 * default prepares the delegate as the only child. Child times and window indices pass through
 * unchanged, and payloads go through the overridable mapResult, which returns them as is by
 * default. Each child timeline change reaches the subclass's onTimelineChanged.
 */
package unnamed;
import androidx.media3.common.Timeline;
import androidx.media3.common.util.Util;

public abstract class ForwardingMediaSourceBase extends CompositeSource {
    public final CallbackHolder delegate;

    public ForwardingMediaSourceBase(CallbackHolder mediaSource) {
        this.delegate = mediaSource;
    }

    @Override
    public final SourceItem getItem() {
        return this.delegate.getItem();
    }

    @Override
    public final boolean isSingleWindow() {
        return this.delegate.isSingleWindow();
    }

    @Override
    public final Timeline getInitialTimeline() {
        return this.delegate.getInitialTimeline();
    }

    @Override
    public void updateItem(SourceItem sourceItem) {
        this.delegate.updateItem(sourceItem);
    }

    @Override
    public final void prepareSourceInternal(TransferObserver transferObserver) {
        this.transferObserver = transferObserver;
        this.eventHandler = Util.createHandlerForCurrentLooper();
        onSourcePrepared();
    }

    @Override
    public final CallbackHolder.Payload getChildPayload(Object obj, CallbackHolder.Payload payload) {
        return mapResult(payload);
    }

    @Override
    public final long getChildTimeUs(long j, Object obj) {
        return j;
    }

    @Override
    public final int getChildWindowIndex(int i, Object obj) {
        return i;
    }

    @Override
    public final void onChildTimelineChanged(Object obj, CallbackHolder mediaSource, Timeline timeline) {
        onTimelineChanged(timeline);
    }

    public CallbackHolder.Payload mapResult(CallbackHolder.Payload payload) {
        return payload;
    }

    public abstract void onTimelineChanged(Timeline timeline);

    public final void refreshDelegate() {
        // Uses null as the child id; the child callbacks above ignore the id.
        prepareChild(null, this.delegate);
    }

    public void onSourcePrepared() {
        refreshDelegate();
    }
}
