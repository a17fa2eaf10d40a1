package unnamed;

import androidx.media3.extractor.SeekMap;

/**
 * A seek map that also maps a byte position to a time, and knows where the data ends.
 */
public interface Seeker extends SeekMap {

  long getTimeUs(long timeUs);

  long getDataEndPosition();

  int getAverageBitrate();
}
