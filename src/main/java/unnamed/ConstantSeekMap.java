/*
 * Seek map that reports itself seekable with the media3 unset-time duration, and answers each seek
 * with a single point at the requested time and byte position 0.
 */
package unnamed;

import androidx.media3.extractor.SeekMap;
import androidx.media3.extractor.SeekPoint;

public final class ConstantSeekMap implements SeekMap {
    @Override
    public final boolean isSeekable() {
        return true;
    }

    @Override
    public final long getDurationUs() {
        return -9223372036854775807L;
    }

    @Override
    public final SeekMap.SeekPoints getSeekPoints(long j) {
        SeekPoint point = new SeekPoint(j, 0L);
        return new SeekMap.SeekPoints(point, point);
    }
}
