/*
 * Turns the timestamped cue lists of a TrackIndex into CuesWithTiming chunks, each running from
 * one timestamp to the next. splitRange emits chunks from the requested start onward and cuts the
 * chunk that straddles the start. When all cues are wanted, it then emits the earlier chunks and
 * finally the first part of the cut chunk.
 */
package unnamed;
import androidx.media3.common.text.Cue;
import androidx.media3.common.util.Consumer;
import androidx.media3.extractor.text.CuesWithTiming;
import androidx.media3.extractor.text.SubtitleParser;

import java.util.List;

public final class ChunkSplitter {
    public static void emitChunk(TrackIndex trackIndex, int i, Consumer<CuesWithTiming> acceptor) {
        long j = trackIndex.getTimestamp(i);
        List<Cue> entries = trackIndex.getEntries(j);
        if (entries.isEmpty()) {
            return;
        }
        // Cues active at the final timestamp have no later timestamp to end them, so that case
        // throws IllegalStateException.
        if (i == trackIndex.getCount() - 1) {
            throw new IllegalStateException();
        }
        long j2 = trackIndex.getTimestamp(i + 1) - trackIndex.getTimestamp(i);
        // Equal neighbouring timestamps give a zero duration, and such chunks are skipped.
        if (j2 > 0) {
            acceptor.accept(new CuesWithTiming(entries, j, j2));
        }
    }

    public static void splitRange(TrackIndex trackIndex, SubtitleParser.OutputOptions range, Consumer<CuesWithTiming> acceptor) {
        int i = 0;
        long j = range.startTimeUs;
        int i2 = 0;
        // With the unset sentinel as the start, count stays 0, so every chunk is emitted and
        // nothing is cut.
        int count = j == -9223372036854775807L ? 0 : trackIndex.findIndex(j);
        if (count == -1) {
            count = trackIndex.getCount();
        } else if (count > 0 && trackIndex.getTimestamp(count - 1) == j) {
            count--;
        }
        if (j != -9223372036854775807L) {
            List<Cue> entries = trackIndex.getEntries(j);
            long timestamp = trackIndex.getTimestamp(count);
            // Example: with cues active at a start of 15 between timestamps 10 and 20, this emits
            // 15 to 20 and sets i to 1. With outputAllCues, the 10 to 15 part is emitted last.
            if (!entries.isEmpty() && count < trackIndex.getCount()) {
                long j2 = range.startTimeUs;
                if (j2 < timestamp) {
                    acceptor.accept(new CuesWithTiming(entries, j2, timestamp - j2));
                    i = 1;
                }
            }
        }
        for (int i3 = count; i3 < trackIndex.getCount(); i3++) {
            emitChunk(trackIndex, i3, acceptor);
        }
        if (!range.outputAllCues) {
            return;
        }
        if (i != 0) {
            count--;
        }
        while (i2 < count) {
            emitChunk(trackIndex, i2, acceptor);
            i2++;
        }
        if (i != 0) {
            List<Cue> entries2 = trackIndex.getEntries(j);
            long timestamp2 = trackIndex.getTimestamp(count);
            long timestamp3 = j - trackIndex.getTimestamp(count);
            acceptor.accept(new CuesWithTiming(entries2, timestamp2, timestamp3));
        }
    }
}
