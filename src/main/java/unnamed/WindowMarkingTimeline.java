package unnamed;
import androidx.media3.exoplayer.source.ForwardingTimeline;
import androidx.media3.common.AdPlaybackState;
import androidx.media3.common.Timeline;

public final class WindowMarkingTimeline extends ForwardingTimeline {
    /**
     * One window object is reused for every lookup.
     */
    public final Timeline.Window window;

    public WindowMarkingTimeline(Timeline timeline) {
        super(timeline);
        this.window = new Timeline.Window();
    }

    @Override
    public final Timeline.Period getPeriod(int i, Timeline.Period period, boolean z) {
        Timeline timeline = this.timeline;
        Timeline.Period result = timeline.getPeriod(i, period, z);
        // Live windows get their period fields re-set with AdPlaybackState.NONE and a final true
        // flag. All other windows are only marked as placeholders.
        if (timeline.getWindow(result.windowIndex, this.window, 0L).isLive()) {
            result.set(period.id, period.uid, period.windowIndex, period.durationUs, period.positionInWindowUs, AdPlaybackState.NONE, true);
        } else {
            result.isPlaceholder = true;
        }
        return result;
    }
}
