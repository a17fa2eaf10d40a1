package unnamed;

import java.util.Arrays;

/**
 * An immutable copy of a byte sequence, such as a key's bytes or its output prefix.
 */
public final class KeyStore {
    private final byte[] data;

    private KeyStore(byte[] data) {
        this.data = data;
    }

    public static KeyStore copyFrom(byte[] data) {
        return new KeyStore(Arrays.copyOf(data, data.length));
    }
}
