/*
 * Contract for a media chunk source that reports its tracks and current segment, cancels loads,
 * seeks, and is released.
 */
package unnamed;

import androidx.media3.common.Format;
import java.io.IOException;

public interface ChunkSource {
   Segment getCurrentSegment();

   void release();

   boolean cancelLoad(ChunkInput input) throws IOException;

   Format[] getTracks();

   void seekTo(ChunkCallback callback, long positionUs, long timeUs);

   interface ChunkCallback {
   }

   interface Listener {
   }
}
