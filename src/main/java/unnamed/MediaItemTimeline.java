package unnamed;
import androidx.media3.exoplayer.source.ForwardingTimeline;
import androidx.media3.common.MediaItem;
import androidx.media3.common.Timeline;

/** A {@link Timeline} that wraps another {@link Timeline} and sets a single new {@link MediaItem}. */
public final class MediaItemTimeline extends ForwardingTimeline {
    public final MediaItem mediaItem;

    /**
     * Creates a new timeline with a single {@link MediaItem}.
     *
     * @param timeline The wrapped timeline.
     * @param mediaItem The single {@link MediaItem}.
     */
    public MediaItemTimeline(Timeline timeline, MediaItem mediaItem) {
        super(timeline);
        this.mediaItem = mediaItem;
    }

    @Override
    public final Timeline.Window getWindow(int windowIndex, Timeline.Window window, long defaultPositionProjectionUs) {
        super.getWindow(windowIndex, window, defaultPositionProjectionUs);
        window.mediaItem = mediaItem;
        window.tag = mediaItem.playbackProperties != null ? mediaItem.playbackProperties.tag : null;
        return window;
    }
}
