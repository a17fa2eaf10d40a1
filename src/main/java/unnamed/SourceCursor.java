/*
 * Holds a scroll orientation and a mutable position that starts at 0.
 */
package unnamed;

import androidx.compose.foundation.gestures.Orientation;

public final class SourceCursor
{
    public final Orientation orientation;
    public long position;
    
    public SourceCursor(final Orientation orientation) {
        this.orientation = orientation;
        this.position = 0L;
    }
}
