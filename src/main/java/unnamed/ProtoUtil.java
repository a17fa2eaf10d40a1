/*
 * Shared protobuf helpers: a UTF-8 charset, an empty byte array, a null check that throws with a
 * given message, a long hash, and small interfaces for lists, initialization checks and numbered
 * values.
 */
package unnamed;

import androidx.datastore.preferences.protobuf.CodedInputStream;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.List;
import java.util.RandomAccess;

public final class ProtoUtil {
    public static final Charset UTF_8;
    public static final byte[] EMPTY_BYTES;

    static {
        Charset.forName("US-ASCII");
        UTF_8 = Charset.forName("UTF-8");
        Charset.forName("ISO-8859-1");
        EMPTY_BYTES = new byte[0];
        ByteBuffer.wrap(EMPTY_BYTES);
        CodedInputStream.newInstance(EMPTY_BYTES, 0, 0);
    }

    public static void checkNotNull(Object obj, String str) {
        if (obj == null) {
            throw new NullPointerException(str);
        }
    }

    public static int hashLong(long j) {
        // Folds the high 32 bits into the low ones; for example, (1L << 32) | 1 gives 1 ^ 1 = 0.
        return (int) (j ^ (j >>> 32));
    }

    public interface ProtoList<E> extends List<E>, RandomAccess {
        void makeImmutable();

        boolean isMutable();

        ProtoList<E> mutableCopyWithCapacity(int i);
    }

    public interface Initializable {
        boolean isInitialized();
    }

    public interface NumberHolder {
        int getNumber();
    }
}
