/*
 * Seek map for data laid out in equal blocks of blockAlign bytes. It converts between time and
 * byte offsets by linear scaling with bytesPerSecond and frameRate, so every seek is computed
 * directly.
 */
package unnamed;
import androidx.media3.extractor.SeekPoint;
import androidx.media3.extractor.SeekMap;
import androidx.media3.common.util.Util;

import java.math.RoundingMode;

public final class FixedBitrateSeekMap implements SeekMap {
    public final long blockCount;
    public final long dataStart;
    public final long durationUs;
    public final WaveFormat format;
    public final int frameRate;

    public FixedBitrateSeekMap(WaveFormat waveFormat, int frameRate, long dataStart, long dataEnd) {
        this.format = waveFormat;
        this.frameRate = frameRate;
        this.dataStart = dataStart;
        // Integer division drops any trailing partial block.
        this.blockCount = (dataEnd - dataStart) / waveFormat.blockAlign;
        this.durationUs = timeUsForBlock(this.blockCount);
    }

    @Override // unnamed.SeekMap
    public final SeekMap.SeekPoints getSeekPoints(long timeUs) {
        // Maps the time to a block and clamps it into range. With bytesPerSecond 1000 and
        // frameRate 100, timeUs 2,505,000 gives 1000 * 2,505,000 / 100,000,000 = 25.
        long blockIndex = Util.constrainValue((((long) this.format.bytesPerSecond) * timeUs) / (((long) this.frameRate) * 1000000), 0, this.blockCount - 1);
        WaveFormat waveFormat = this.format;
        long position = (((long) waveFormat.blockAlign) * blockIndex) + this.dataStart;
        long blockTimeUs = timeUsForBlock(blockIndex);
        SeekPoint seekPoint = new SeekPoint(blockTimeUs, position);
        // An exact hit or the last block returns a single point. In the example, block 25 starts
        // at 2,500,000 µs, earlier than asked, so block 26 at 2,600,000 µs is added as the later
        // point.
        if (blockTimeUs >= timeUs || blockIndex == this.blockCount - 1) {
            return new SeekMap.SeekPoints(seekPoint, seekPoint);
        }
        long nextBlockIndex = 1 + blockIndex;
        long nextPosition = (((long) waveFormat.blockAlign) * nextBlockIndex) + this.dataStart;
        long nextBlockTimeUs = timeUsForBlock(nextBlockIndex);
        SeekPoint nextSeekPoint = new SeekPoint(nextBlockTimeUs, nextPosition);
        return new SeekMap.SeekPoints(seekPoint, nextSeekPoint);
    }

    @Override // unnamed.SeekMap
    public final boolean isSeekable() {
        return true;
    }

    @Override // unnamed.SeekMap
    public final long getDurationUs() {
        return this.durationUs;
    }

    public final long timeUsForBlock(long blockIndex) {
        // Inverse of the index formula: blockIndex * frameRate * 1,000,000 / bytesPerSecond,
        // rounded down.
        return Util.scaleLargeValue(blockIndex * ((long) this.frameRate), 1000000, (long) this.format.bytesPerSecond, RoundingMode.FLOOR);
    }
}
