/*
 * Maintains a playlist of child sources: each holder wraps a masking source, and its
 * positionOffset counts the windows of all holders before it. insertMediaSources and
 * removeMediaSourceRange edit the holders list and shift later offsets, createTimeline recomputes
 * every offset and returns the combined timeline, and prepareChildSource registers listeners and a
 * record per holder. Periods map back to holders through holderByMediaPeriod, and a holder's
 * source is released only once it is marked removed and has no active periods. Each
 * MediaEventForwarder rewrites a child's event coordinates into playlist ones before posting them
 * to the handler.
 */
package unnamed;
import androidx.media3.exoplayer.source.ForwardingTimeline;
import androidx.media3.common.Timeline;

import android.os.Handler;
import android.os.Looper;
import android.util.Pair;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.List;

/**
 * Keeps the ordered list of child media sources with their window offsets and
 * forwards each child's events with its holder's offset applied.
 */
public final class MediaSourceList {

    /**
     * Holders added during insertion while no period was registered; maybeReleaseChildren disables
     * each one's callback once it has no active periods and drops it, and maybeReleaseMediaSource
     * drops released holders.
     */
    public final HashSet pendingRemovals;
    /**
     * Ordered playlist of holders; list index is playlist position and every offset follows this
     * order.
     */
    public final ArrayList holders;
    /**
     * Keyed by identity, so each period object maps to the holder that created it even if two
     * periods compare equal.
     */
    public final IdentityHashMap<MediaPeriod, MediaSourceHolder> holderByMediaPeriod;
    /**
     * Holders by uid; since each uid is a plain new Object, lookups here match by identity as
     * well.
     */
    public final HashMap holderByMediaId;
    public final AnalyticsSink handlerWrapper;
    public final HandlerFacade handler;
    public final PlayerTag factory;
    public final Host host;
    /**
     * One record per prepared holder, holding what maybeReleaseMediaSource needs to undo
     * prepareChildSource.
     */
    public final HashMap<MediaSourceHolder, MediaSourceRecord> recordByHolder;
    /**
     * Gates both eager work paths: when true, inserted holders are prepared at once and removed
     * holders may be released at once.
     */
    public boolean isPrepared;
    public TransferObserver transferListener;
    public ShuffledIndices shuffleOrder;

    public MediaSourceList(Host host, AnalyticsSink handlerWrapper, HandlerFacade handler, PlayerTag factory) {
        this.factory = factory;
        this.host = host;
        // Starts as the default order; insertMediaSources replaces it only when given a non-empty
        // list.
        this.shuffleOrder = new ShuffledIndices.Default();
        this.holderByMediaPeriod = new IdentityHashMap<>();
        this.holderByMediaId = new HashMap();
        this.holders = new ArrayList();
        this.handlerWrapper = handlerWrapper;
        this.handler = handler;
        this.recordByHolder = new HashMap<>();
        this.pendingRemovals = new HashSet();
    }

    public final void prepareChildSource(MediaSourceHolder mediaSourceHolder) {
        MaskingSource maskingSource = mediaSourceHolder.mediaSource;

        PlaylistRefreshCaller listener = new PlaylistRefreshCaller(this);
        MediaEventForwarder mediaEventForwarder = new MediaEventForwarder(mediaSourceHolder);
        // Stored before preparation starts so a later release can find the same listener and
        // forwarder to detach.
        this.recordByHolder.put(mediaSourceHolder, new MediaSourceRecord(maskingSource, listener, mediaEventForwarder));

        final int i = BinarySearch.defaultIndex;

        // Each handler runs callbacks on the calling thread's looper, or on the main looper when
        // that thread has none.
        Looper myLooper = Looper.myLooper();
        if (myLooper == null) {
            myLooper = Looper.getMainLooper();
        }
        Handler handler = new Handler(myLooper, null);

        maskingSource.addEventListener(
                handler,
                mediaEventForwarder
        );

        Looper myLooper2 = Looper.myLooper();
        if (myLooper2 == null) {
            myLooper2 = Looper.getMainLooper();
        }
        Handler handler2 = new Handler(myLooper2, null);

        maskingSource.addDrmEventListener(handler2, mediaEventForwarder);

        // The refresh listener built around this list, the current transfer listener and the
        // factory all go to the child source here.
        maskingSource.prepareSource(listener, this.transferListener, this.factory);
    }

    public final void releasePeriod(MediaPeriod mSource) {
        IdentityHashMap<MediaPeriod, MediaSourceHolder> identityHashMap = this.holderByMediaPeriod;
        MediaSourceHolder remove = identityHashMap.remove(mSource);
        // getClass throws NullPointerException when the period was never registered, before the
        // source is touched.
        remove.getClass();
        remove.mediaSource.releasePeriod(mSource);
        // Removing the period's id from the active list is what lets a removed holder be released
        // once its last period is gone.
        remove.activeMediaPeriods.remove(((MaskingPeriod) mSource).id);

        // Pending holders are rechecked only while other periods remain registered; the holder
        // just released from is checked on the next line either way.
        if (!identityHashMap.isEmpty()) {
            maybeReleaseChildren();
        }
        maybeReleaseMediaSource(remove);
    }

    public final Timeline insertMediaSources(
            int i,
            List<MediaSourceHolder> list,
            ShuffledIndices shuffledIndices
    ) {
        // An empty list changes nothing, not even the shuffle order, though a fresh timeline is
        // still built below.
        if (!list.isEmpty()) {
            this.shuffleOrder = shuffledIndices;

            // i2 runs over the target positions i up to i plus size minus one, and list.get(i2 -
            // i) picks the matching new holder.
            for (int i2 = i; i2 < list.size() + i; i2++) {
                MediaSourceHolder mediaSourceHolder = list.get(i2 - i);
                ArrayList holderList = this.holders;

                if (i2 > 0) {
                    // Starts where the previous holder's windows end.
                    MediaSourceHolder previousMediaSourceHolder = (MediaSourceHolder) holderList.get(i2 - 1);

                    ForwardingTimeline a2 = previousMediaSourceHolder.mediaSource.timeline;

                    // For example a previous holder at offset 3 with 2 windows puts this one at 5;
                    // resetting isRemoved and the active periods lets a reused holder start clean.
                    mediaSourceHolder.positionOffset = previousMediaSourceHolder.positionOffset + a2.timeline.getWindowCount();
                    mediaSourceHolder.isRemoved = false;
                    mediaSourceHolder.activeMediaPeriods.clear();
                } else {
                    // The first position always starts at offset zero.
                    mediaSourceHolder.positionOffset = 0;
                    mediaSourceHolder.isRemoved = false;
                    mediaSourceHolder.activeMediaPeriods.clear();
                }

                ForwardingTimeline a3 = mediaSourceHolder.mediaSource.timeline;
                int f = a3.timeline.getWindowCount();

                // Holders from i2 on move one place later at the add below, so they shift by this
                // holder's window count; 2 windows turn offsets 5 and 8 into 7 and 10.
                for (int i6 = i2; i6 < holderList.size(); i6++) {
                    ((MediaSourceHolder) holderList.get(i6)).positionOffset += f;
                }

                holderList.add(i2, mediaSourceHolder);
                this.holderByMediaId.put(mediaSourceHolder.uid, mediaSourceHolder);

                // In a prepared list each new holder is prepared at once; with no period
                // registered anywhere it joins pendingRemovals, otherwise its source callback is
                // disabled straight away.
                if (this.isPrepared) {
                    prepareChildSource(mediaSourceHolder);
                    if (this.holderByMediaPeriod.isEmpty()) {
                        this.pendingRemovals.add(mediaSourceHolder);
                    } else {
                        MediaSourceRecord mediaSourceRecord = this.recordByHolder.get(mediaSourceHolder);
                        if (mediaSourceRecord != null) {
                            mediaSourceRecord.callbackHolder.disable(mediaSourceRecord.listener);
                        }
                    }
                }
            }
        }

        // createTimeline recomputes every offset from scratch before the timeline is built.
        return createTimeline();
    }

    public final void maybeReleaseChildren() {
        // The iterator's remove drops entries safely during the loop; holders that still have
        // active periods stay in the set.
        Iterator it = this.pendingRemovals.iterator();
        while (it.hasNext()) {
            MediaSourceHolder mediaSourceHolder = (MediaSourceHolder) it.next();
            if (mediaSourceHolder.activeMediaPeriods.isEmpty()) {
                MediaSourceRecord mediaSourceRecord = this.recordByHolder.get(mediaSourceHolder);
                if (mediaSourceRecord != null) {
                    mediaSourceRecord.callbackHolder.disable(mediaSourceRecord.listener);
                }
                it.remove();
            }
        }
    }

    public final void removeMediaSourceRange(int i, int i2) {
        // Walks backwards from i2 minus one down to i, so removing a holder never moves the index
        // of the next one to remove; range 1 to 3 removes index 2, then 1.
        for (int i3 = i2 - 1; i3 >= i; i3--) {
            ArrayList arrayList = this.holders;
            MediaSourceHolder mediaSourceHolder = (MediaSourceHolder) arrayList.remove(i3);
            this.holderByMediaId.remove(mediaSourceHolder.uid);

            ForwardingTimeline a2 = mediaSourceHolder.mediaSource.timeline;

            // Later holders have moved one place earlier and lose this holder's window count;
            // removing 3 windows turns offset 7 into 4.
            int i4 = -a2.timeline.getWindowCount();
            for (int i5 = i3; i5 < arrayList.size(); i5++) {
                ((MediaSourceHolder) arrayList.get(i5)).positionOffset += i4;
            }
            // Marked before the release check because maybeReleaseMediaSource acts only on removed
            // holders; in an unprepared list the record is left in place.
            mediaSourceHolder.isRemoved = true;
            if (this.isPrepared) {
                maybeReleaseMediaSource(mediaSourceHolder);
            }
        }
    }

    public final Timeline createTimeline() {
        ArrayList arrayList = this.holders;
        // An empty playlist yields Timeline.EMPTY and leaves the offsets untouched.
        if (arrayList.isEmpty()) {
            return Timeline.EMPTY;
        }

        int i = 0;
        // Offsets become running window sums: window counts 2, 3 and 1 give offsets 0, 2 and 5.
        for (int i2 = 0; i2 < arrayList.size(); i2++) {
            MediaSourceHolder mediaSourceHolder = (MediaSourceHolder) arrayList.get(i2);
            mediaSourceHolder.positionOffset = i;

            ForwardingTimeline a2 = mediaSourceHolder.mediaSource.timeline;
            i += a2.timeline.getWindowCount();
        }

        return new IndexedChildren(arrayList, this.shuffleOrder);
    }

    public final void maybeReleaseMediaSource(MediaSourceHolder mediaSourceHolder) {
        // Both conditions are needed, so a removed holder with a live period stays prepared until
        // releasePeriod drops its last one.
        if (mediaSourceHolder.isRemoved && mediaSourceHolder.activeMediaPeriods.isEmpty()) {
            MediaSourceRecord mediaSourceRecord = this.recordByHolder.remove(mediaSourceHolder);
            // Throws NullPointerException if the holder has no record, as for one that was never
            // prepared.
            mediaSourceRecord.getClass();

            CallbackHolder callbackHolder = mediaSourceRecord.callbackHolder;
            CallbackHolder.Caller listener = mediaSourceRecord.listener;

            // Releases the source first, then detaches both listeners registered in
            // prepareChildSource, and finally forgets any pending entry.
            callbackHolder.releaseSource(listener);

            MediaEventForwarder mediaEventListener = mediaSourceRecord.eventListener;
            callbackHolder.removeEventListener(mediaEventListener);
            callbackHolder.removeDrmEventListener(mediaEventListener);
            this.pendingRemovals.remove(mediaSourceHolder);
        }
    }

    public interface Host {
    }

    public static final class MediaSourceHolder implements ValueSource {
        /**
         * A new Object per holder, so the uid is unique and equal only to itself.
         */
        public final Object uid;
        public final MaskingSource mediaSource;
        /**
         * Payloads of the periods currently created from this holder; resolveWindow matches
         * incoming events against them by window sequence number.
         */
        public final ArrayList activeMediaPeriods;
        /**
         * Index of this holder's first window in the combined timeline, the sum of the window
         * counts of earlier holders.
         */
        public int positionOffset;
        /**
         * Set on removal and cleared on insertion; maybeReleaseMediaSource releases only while it
         * is true.
         */
        public boolean isRemoved;

        public MediaSourceHolder(
                CallbackHolder callbackHolder,
                boolean useLazyPreparation
        ) {
            this.mediaSource = new MaskingSource(callbackHolder, useLazyPreparation);
            this.activeMediaPeriods = new ArrayList();
            this.uid = new Object();
        }

        @Override
        public final Object getUid() {
            return this.uid;
        }

        @Override
        public final Timeline getSource() {
            ForwardingTimeline timeline = this.mediaSource.timeline;
            return timeline;
        }
    }

    /**
     * Ties a prepared holder's source, refresh listener and event forwarder together so all three
     * can be undone at release.
     */
    public static final class MediaSourceRecord {
        public final CallbackHolder callbackHolder;
        public final CallbackHolder.Caller listener;
        public final MediaEventForwarder eventListener;

        /**
         * The source is stored as the callbackHolder, so the later release and listener removal go
         * to that same source.
         */
        public MediaSourceRecord(MaskingSource callbackHolder, PlaylistRefreshCaller caller, MediaEventForwarder mediaEventListener) {
            this.callbackHolder = callbackHolder;
            this.listener = caller;
            this.eventListener = mediaEventListener;
        }
    }

    /**
     * Receives one child's media and DRM events on the child's handlers and reposts them through
     * the list's handler in playlist coordinates; events that resolveWindow rejects are dropped.
     */
    public final class MediaEventForwarder implements Dispatcher3, DrmEventListener {

        public final MediaSourceHolder holder;

        public MediaEventForwarder(MediaSourceHolder holder) {
            this.holder = holder;
        }

        /**
         * With no period id only the window index is shifted; with one, the id must match an
         * active period of this holder or null comes back.
         */
        public final Pair<Integer, CallbackHolder.Payload> resolveWindow(int windowIndex, CallbackHolder.Payload mediaPeriodId) {
            CallbackHolder.Payload payload = null;
            MediaSourceHolder mediaSourceHolder = this.holder;
            if (mediaPeriodId != null) {
                for (int i = 0; i < mediaSourceHolder.activeMediaPeriods.size(); i++) {
                    if (((CallbackHolder.Payload) mediaSourceHolder.activeMediaPeriods.get(i)).windowSequenceNumber == mediaPeriodId.windowSequenceNumber) {

                        Object obj = mediaSourceHolder.uid;
                        int i2 = AbstractIndexedSet.SENTINEL;

                        // The period uid is paired with the holder uid so periods from different
                        // holders that share a child uid stay distinct.
                        payload = mediaPeriodId.copyWithPeriodUid(Pair.create(obj, mediaPeriodId.periodUid));
                        break;
                    }
                }
                // The period is not active in this holder.
                if (payload == null) {
                    return null;
                }
            }
            // A child window 1 in a holder at offset 4 is reported as window 5; the payload stays
            // null for events without a period.
            return Pair.create(windowIndex + mediaSourceHolder.positionOffset, payload);
        }

        @Override
        public final void onDownstreamFormatChanged(
                int windowIndex,
                CallbackHolder.Payload mediaPeriodId,
                SampleInfo mediaLoadData
        ) {
            Pair resolveWindow = resolveWindow(windowIndex, mediaPeriodId);
            if (resolveWindow != null) {
                // Posted rather than called, so the downstream listeners run on the list's handler
                // and not on the child's thread.
                MediaSourceList.this.handler.post(new DownstreamFormatTask(this, resolveWindow, mediaLoadData));
            }
        }

        @Override
        public final void onLoadCanceled(
                int windowIndex,
                CallbackHolder.Payload mediaPeriodId,
                RequestHeaders loadEventInfo,
                SampleInfo mediaLoadData
        ) {
            Pair resolveWindow = resolveWindow(windowIndex, mediaPeriodId);
            if (resolveWindow != null) {
                MediaSourceList.this.handler.post(new LoadCanceledTask(this, resolveWindow, loadEventInfo, mediaLoadData));
            }
        }

        @Override
        public final void onLoadCompleted(
                int windowIndex,
                CallbackHolder.Payload mediaPeriodId,
                RequestHeaders loadEventInfo,
                SampleInfo mediaLoadData
        ) {
            Pair resolveWindow = resolveWindow(windowIndex, mediaPeriodId);
            if (resolveWindow != null) {
                MediaSourceList.this.handler.post(new LoadCompletedTask(this, resolveWindow, loadEventInfo, mediaLoadData));
            }
        }

        @Override
        public final void onDrmSessionAcquired(int windowIndex, CallbackHolder.Payload mediaPeriodId) {
            Pair resolveWindow = resolveWindow(windowIndex, mediaPeriodId);
            if (resolveWindow != null) {
                MediaSourceList.this.handler.post(new SwitchingTask(
                                this,
                                1,
                                resolveWindow
                        )
                );
            }
        }

        @Override
        public final void onLoadStarted(
                int windowIndex,
                CallbackHolder.Payload mediaPeriodId,
                RequestHeaders loadEventInfo,
                SampleInfo mediaLoadData
        ) {
            Pair resolveWindow = resolveWindow(windowIndex, mediaPeriodId);
            if (resolveWindow != null) {
                MediaSourceList.this.handler.post(new LoadStartedTask(this, resolveWindow, loadEventInfo, mediaLoadData));
            }
        }

        @Override
        public final void onReadingStarted(int windowIndex, CallbackHolder.Payload mediaPeriodId, int trackIndex) {
            Pair resolveWindow = resolveWindow(windowIndex, mediaPeriodId);
            if (resolveWindow != null) {
                MediaSourceList.this.handler.post(new ReadingStartedTask(
                                this,
                                resolveWindow,
                                trackIndex
                        )
                );
            }
        }

        @Override
        public final void onLoadError(
                int windowIndex,
                CallbackHolder.Payload mediaPeriodId,
                RequestHeaders loadEventInfo,
                SampleInfo mediaLoadData,
                IOException error,
                boolean wasCanceled
        ) {
            Pair resolveWindow = resolveWindow(windowIndex, mediaPeriodId);
            if (resolveWindow != null) {
                MediaSourceList.this.handler.post(new LoadErrorTask(
                                this,
                                resolveWindow,
                                loadEventInfo,
                                mediaLoadData,
                                error,
                                wasCanceled
                        )
                );
            }
        }

        @Override
        public final void onDrmKeysLoaded(int windowIndex, CallbackHolder.Payload mediaPeriodId) {
            Pair resolveWindow = resolveWindow(windowIndex, mediaPeriodId);
            if (resolveWindow != null) {
                MediaSourceList.this.handler.post(new MultiplexedTask(
                                this,
                                2,
                                resolveWindow
                        )
                );
            }
        }

        @Override
        public final void onDrmSessionReleased(int windowIndex, CallbackHolder.Payload mediaPeriodId) {
            Pair resolveWindow = resolveWindow(windowIndex, mediaPeriodId);
            if (resolveWindow != null) {
                MediaSourceList.this.handler.post(new DrmSessionReleasedTask(this, resolveWindow));
            }
        }

        @Override
        public final void onDrmSessionError(int windowIndex, CallbackHolder.Payload mediaPeriodId, Exception error) {
            Pair resolveWindow = resolveWindow(windowIndex, mediaPeriodId);
            if (resolveWindow != null) {
                MediaSourceList.this.handler.post(new DrmSessionErrorTask(this, resolveWindow, error));
            }
        }

        @Override
        public final void onUpstreamDiscarded(int windowIndex, CallbackHolder.Payload mediaPeriodId, SampleInfo mediaLoadData) {
            Pair resolveWindow = resolveWindow(windowIndex, mediaPeriodId);
            if (resolveWindow != null) {
                MediaSourceList.this.handler.post(new LoadDataTask(
                                this,
                                resolveWindow,
                                mediaLoadData,
                                1
                        )
                );
            }
        }

        @Override
        public final void onDrmKeysRestored(int windowIndex, CallbackHolder.Payload mediaPeriodId) {
            Pair resolveWindow = resolveWindow(windowIndex, mediaPeriodId);
            if (resolveWindow != null) {
                MediaSourceList.this.handler.post(new RelayTask(this, 2, resolveWindow));
            }
        }
    }
}
