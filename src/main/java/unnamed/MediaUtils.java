/*
 * Static helpers: one hands a MediaDataSource to a MediaMetadataRetriever, and others close, lseek
 * and dup file descriptors through android.system.Os, letting ErrnoException propagate.
 */
package unnamed;

import android.media.MediaDataSource;
import android.media.MediaMetadataRetriever;
import android.system.ErrnoException;
import android.system.Os;

import java.io.FileDescriptor;
import java.io.Serializable;

public final class MediaUtils {

    public static final class MetadataDataSourceSetter {

        public static void setDataSource(MediaMetadataRetriever retriever, MediaDataSource aDataSource) {
            retriever.setDataSource(aDataSource);
        }
    }

    public static final class FileDescriptorOps {

        public static void close(FileDescriptor fd) throws ErrnoException {
            Os.close(fd);
        }

        public static long seek(FileDescriptor fd, long offset, int whence) throws ErrnoException {
            // Returns the resulting file offset.
            return Os.lseek(fd, offset, whence);
        }

        public static FileDescriptor duplicate(FileDescriptor from) throws ErrnoException {
            // The duplicate is a separate descriptor that needs its own close.
            return Os.dup(from);
        }
    }

    /**
     * An int[] is widened element by element, keeping signs, so {1, -2} becomes {1L, -2L}. A
     * long[] is returned as the same array, and any other input, null included, gives null.
     */
    public static long[] toLongArray(Serializable serializableArray) {
        if (serializableArray instanceof int[]) {
            int[] intArray = (int[]) serializableArray;
            long[] longArray = new long[intArray.length];
            for (int i = 0; i < intArray.length; i++) {
                longArray[i] = intArray[i];
            }
            return longArray;
        }

        return serializableArray instanceof long[] ? (long[]) serializableArray : null;
    }
}
