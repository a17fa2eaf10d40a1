/*
 * Holds one ByteString constant, decoded from a fixed hex literal once when the class is
 * initialized.
 */
package unnamed;

import okio.ByteString;

import org.jetbrains.annotations.NotNull;

public final class Colors {
    @NotNull
    public static final ByteString COLOR;

    static {
        ByteString defaultBytes = ByteString.EMPTY;
        COLOR = ByteString.Companion.decodeHex("000000ffff");
    }

}
