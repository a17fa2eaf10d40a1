/*
 * Pairs a media3 Timeline with an untyped value.
 */
package unnamed;
import androidx.media3.common.Timeline;

public interface ValueSource {

    public Timeline getSource();

    public Object getValue();
}
