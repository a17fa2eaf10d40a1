/*
 * An immutable record pairing a subtitle Cue with the start and end times of its range.
 */
package unnamed;
import androidx.media3.common.text.Cue;

public final class SourceRange {

    public final long endTime;

    public final long startTime;

    public final Cue cue;

    public SourceRange(Cue cue, long startTime, long endTime) {
        this.cue = cue;
        this.startTime = startTime;
        this.endTime = endTime;
    }
}
