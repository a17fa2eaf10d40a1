package unnamed;

import androidx.media3.common.text.Cue;
import java.util.List;

/**
 * Cue lookup addressed both by timestamp and by entry index.
 */
public interface TrackIndex
{
	List<Cue> getEntries(long timeUs);
	int findIndex(long timeUs);
	long getTimestamp(int entryIndex);
	int getCount();
}
