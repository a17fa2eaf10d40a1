/*
 * Serializes work across processes by holding an exclusive lock on a "generatefid.lock" file in
 * the app's files directory. acquire opens the file, waits until the channel lock is granted and
 * wraps both in an instance. release later drops the lock and closes the channel. Failures are
 * logged and turned into a null result rather than an exception.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.channels.OverlappingFileLockException;

public final class CrossProcessLock {
    public final FileChannel channel;
    public final FileLock lock;

    public CrossProcessLock(FileChannel channel, FileLock lock) {
        this.channel = channel;
        this.lock = lock;
    }

    /**
     * Returns null on any failure, so callers must check the result before calling release.
     * Anything opened before the failure is released in reverse order once the labelled block is
     * left.
     */
    public static CrossProcessLock acquire(Context context) {
        FileChannel channel;
        FileLock lock;
        Throwable failure;
        l1: {
            try {
                File file = new File(context.getFilesDir(), "generatefid.lock");
                channel = new RandomAccessFile(file, "rw").getChannel();
            } catch (IOException | Error | OverlappingFileLockException exception) {
                failure = exception;
                channel = null;
                lock = null;
                break l1;
            }
            try {
                // Blocks while another process holds the lock. Inside one JVM, an overlapping
                // request throws OverlappingFileLockException instead.
                lock = channel.lock();
            } catch (IOException | Error | OverlappingFileLockException exception) {
                failure = exception;
                lock = null;
                break l1;
            }
            try {
                if (false) {
                    throw (IOException) null;
                }
                return new CrossProcessLock(channel, lock);
            } catch (IOException | Error | OverlappingFileLockException exception) {
                failure = exception;
            }
        }
        Log.e("CrossProcessLock", "encountered error while creating and acquiring the lock, ignoring", failure);
        if (lock != null) {
            try {
                lock.release();
            } catch (IOException ignored) {}
        }
        if (channel != null) {
            try {
                channel.close();
            } catch (IOException ignored) {}
        }
        return null;
    }

    public final void release() {
        try {
            lock.release();
            channel.close();
        } catch (IOException exception) {
            Log.e("CrossProcessLock", "encountered error while releasing, ignoring", exception);
        }
    }
}
