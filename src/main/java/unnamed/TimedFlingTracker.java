/*
 * Feeds gesture progress reported through ProgressListener to a PlaybackController: begin resets
 * the controller and records the start, progress sums packed offsets, and cancel or resume restart
 * playback. Work happens only while ControllerChecks.isActive holds for the stored threshold, and
 * progress also needs attached layout coordinates from the provider.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;
import androidx.compose.ui.layout.LayoutCoordinates;

public final class TimedFlingTracker implements ProgressListener {

    @NotNull public final PlaybackController controller;
    /**
     * Committed offset: set to the start position in onBegin and advanced in onProgress only when
     * the controller is ready.
     */
    public long accumulated;

    @NotNull public final Function0<LayoutCoordinates> provider;
    /**
     * Offsets received while the controller was not ready, waiting to be folded into accumulated.
     */
    public long pending;
    public final long threshold;

    public TimedFlingTracker(
            @NotNull DeferredAction6 zoomableProvider,
            @NotNull PlaybackController playbackController,
            long selectionId) {
        this.provider = zoomableProvider;
        this.controller = playbackController;
        this.threshold = selectionId;
        this.accumulated = 0L;
        this.pending = 0L;
    }

    @Override // unnamed.ProgressListener
    public final void onBegin(long position) {
        LayoutCoordinates zoomable = (LayoutCoordinates) this.provider.invoke();
        PlaybackController playbackController = this.controller;
        // A null provider result skips the reset but still reaches the pending check; detached
        // coordinates end the call with nothing changed.
        if (zoomable != null) {
            if (!zoomable.isAttached()) {
                return;
            }
            playbackController.reset();
            this.accumulated = position;
        }
        // pending is cleared only when the controller is active for threshold, so an inactive
        // begin keeps earlier unsent offsets.
        if (!ControllerChecks.isActive(playbackController, this.threshold)) {
            return;
        }
        this.pending = 0L;
    }

    @Override // unnamed.ProgressListener
    public final void onCancel() {
        long selectionId = this.threshold;
        PlaybackController playbackController = this.controller;
        // Cancel resumes playback instead of stopping it, the same as onResume.
        if (ControllerChecks.isActive(playbackController, selectionId)) {
            playbackController.play();
        }
    }

    @Override // unnamed.ProgressListener
    public final void onPause() {}

    @Override // unnamed.ProgressListener
    public final void onProgress(long delta) {
        LayoutCoordinates zoomable = (LayoutCoordinates) this.provider.invoke();
        if (zoomable == null) {
            return;
        }
        if (!zoomable.isAttached()) {
            return;
        }
        long selectionId = this.threshold;
        PlaybackController playbackController = this.controller;
        if (!ControllerChecks.isActive(playbackController, selectionId)) {
            return;
        }
        // Dimensions.plus adds the packed offsets. Deltas keep piling up in pending until the
        // controller is ready.
        long pendingSum = Dimensions.plus(this.pending, delta);
        this.pending = pendingSum;
        // For accumulated A, a delta d while not ready leaves pending at d; a later delta e while
        // ready sets accumulated to A plus d plus e and clears pending.
        long total = Dimensions.plus(this.accumulated, pendingSum);
        if (playbackController.isReady()) {
            this.accumulated = total;
            this.pending = 0L;
        }
    }

    @Override // unnamed.ProgressListener
    public final void onResume() {
        long selectionId = this.threshold;
        PlaybackController playbackController = this.controller;
        if (ControllerChecks.isActive(playbackController, selectionId)) {
            playbackController.play();
        }
    }

    @Override // unnamed.ProgressListener
    public final void onStart() {}
}
