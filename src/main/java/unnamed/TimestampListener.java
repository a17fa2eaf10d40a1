/*
 * A subtitle decoder over Media3 input and output buffers that can also be handed a timestamp
 * through onTimestamp.
 */
package unnamed;

import androidx.media3.decoder.Decoder;
import androidx.media3.extractor.text.SubtitleDecoderException;
import androidx.media3.extractor.text.SubtitleInputBuffer;
import androidx.media3.extractor.text.SubtitleOutputBuffer;

public interface TimestampListener extends Decoder<SubtitleInputBuffer, SubtitleOutputBuffer, SubtitleDecoderException> {
    void onTimestamp(long j);
}
