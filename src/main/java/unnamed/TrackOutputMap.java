/*
 * Maps track types to outputs through two parallel arrays, where the output at each index serves
 * the type at the same index.
 */
package unnamed;

public final class TrackOutputMap implements ChunkOutputs.Provider {
    public final int[] trackTypes;
    public final SampleStore[] trackOutputs;

    public TrackOutputMap(int[] trackTypes, SampleStore[] trackOutputs) {
        this.trackTypes = trackTypes;
        this.trackOutputs = trackOutputs;
    }

    /**
     * A linear scan returns the output at the first matching index, so duplicate types resolve to
     * the earlier output. An unknown type is logged and gets a new DiscardingTrackWriter instead
     * of null.
     */
    public final TrackWriter getOutput(int trackType) {
        int index = 0;
        while (true) {
            int[] types = this.trackTypes;
            if (index >= types.length) {
                LogHelper.error("BaseMediaChunkOutput", "Unmatched track of type: " + trackType);
                return new DiscardingTrackWriter();
            } else if (trackType == types[index]) {
                return this.trackOutputs[index];
            } else {
                index++;
            }
        }
    }
}
