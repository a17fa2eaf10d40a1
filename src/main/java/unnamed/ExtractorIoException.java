/*
 * A media3 DataSourceException that passes its message, IOException cause and int code straight to
 * the superclass constructor.
 */
package unnamed;
import androidx.media3.datasource.DataSourceException;

import java.io.IOException;

public final class ExtractorIoException extends DataSourceException {
    public ExtractorIoException(String str, IOException iOException, int i) {
        super(str, iOException, i);
    }
}
