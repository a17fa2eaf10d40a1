package unnamed;

import java.util.List;

/**
 * The selection never changes: updates are ignored and no selection data is provided.
 */
public final class NoOpTrackSelection extends BaseTrackSelection {
    @Override
    public final int L() {
        return 0;
    }

    @Override
    public final Object getSelectionData() {
        return null;
    }

    @Override
    public final int g() {
        return 0;
    }

    @Override
    public final void updateSelectedTracks(long playbackPositionUs, long bufferedDurationUs, long availableDurationUs, List<? extends MediaChunk> queue, MediaChunkIterator[] iterators) {
    }

    public NoOpTrackSelection(TrackGroup trackGroup, int[] tracks) {
        super(trackGroup, tracks);
    }
}
