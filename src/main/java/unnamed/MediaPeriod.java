/*
 * Contract for a media period. It covers preparation reported through Callback.onPrepared and
 * listing track groups. It also covers selecting tracks with parallel arrays of selections, retain
 * flags, streams and reset flags, plus seeking, buffer discard and discontinuity reads.
 */
package unnamed;

public interface MediaPeriod extends TimedSource {

    public interface Callback extends TimedSource.Callback<MediaPeriod> {
        void onPrepared(MediaPeriod mediaPeriod);
    }

    void discardBuffer(long positionUs, boolean toKeyframe);

    TrackGroupList getTrackGroups();

    long readDiscontinuity();

    long seekToUs(long positionUs);

    long seekToUsWithOptions(long positionUs, SeekParams seekParams);

    long selectTracks(TrackSelectionItem[] selections, boolean[] mayRetainStreamFlags, SampleStreamHandle[] streams, boolean[] streamResetFlags, long positionUs);

    void prepare(Callback callback, long positionUs);

    void maybeThrowPrepareError();
}
