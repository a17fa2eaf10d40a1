/*
 * Contract for a media extractor. init hands it an output, sniff inspects input, read consumes
 * input with a position holder, seek takes a position and a time, and release ends its use. unwrap
 * returns this unless an implementation overrides it.
 */
package unnamed;
import androidx.media3.extractor.PositionHolder;
import androidx.media3.extractor.ExtractorOutput;
import androidx.media3.extractor.ExtractorInput;

import java.io.IOException;

import org.checkerframework.dataflow.qual.SideEffectFree;

public interface Extractor {
    void init(ExtractorOutput extractorOutput);

    int read(ExtractorInput extractorInput, PositionHolder positionHolder) throws IOException;

    void release();

    void seek(long position, long time);

    boolean sniff(ExtractorInput extractorInput) throws IOException;

    @SideEffectFree
    default Extractor unwrap() {
        return this;
    }
}
