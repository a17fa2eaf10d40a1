/*
 * IOException subtype with no message or cause, which lets callers catch it apart from other
 * IOExceptions.
 */
package unnamed;

import java.io.IOException;

public final class ListingIoException extends IOException {
    public ListingIoException() {
        super();
    }
}
