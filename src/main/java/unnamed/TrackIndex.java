package unnamed;

import java.util.List;

/**
 * TextCue lookup addressed both by timestamp and by entry index.
 */
public interface TrackIndex
{
	List<TextCue> getEntries(long timeUs);
	int findIndex(long timeUs);
	long getTimestamp(int entryIndex);
	int getCount();
}
