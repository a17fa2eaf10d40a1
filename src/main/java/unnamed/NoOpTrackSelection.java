/*
 * Track selection that stays fixed: it always reports index 0 of its tracks, reason 0 and no
 * selection data, and updateSelectedTrack changes none of these.
 */
package unnamed;

import androidx.media3.common.TrackGroup;
import androidx.media3.exoplayer.source.chunk.MediaChunk;
import androidx.media3.exoplayer.source.chunk.MediaChunkIterator;
import androidx.media3.exoplayer.trackselection.BaseTrackSelection;

import java.util.List;

public final class NoOpTrackSelection extends BaseTrackSelection {
    @Override
    public final int getSelectedIndex() {
        return 0;
    }

    @Override
    public final Object getSelectionData() {
        return null;
    }

    @Override
    public final int getSelectionReason() {
        return 0;
    }

    @Override
    public final void updateSelectedTrack(long playbackPositionUs, long bufferedDurationUs, long availableDurationUs, List<? extends MediaChunk> queue, MediaChunkIterator[] iterators) {
    }

    /**
     * The track group and track indices go to BaseTrackSelection, and index 0 refers to the first
     * track held there.
     */
    public NoOpTrackSelection(TrackGroup trackGroup, int[] tracks) {
        super(trackGroup, tracks);
    }
}
