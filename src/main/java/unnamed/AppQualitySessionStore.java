/*
 * Records App Quality Sessions ids as empty marker files. The static persistSessionId names a file
 * "aqs." followed by the id inside the given directory, creates it, and logs any I/O failure
 * instead of throwing. Instances keep the file store alongside mutable session and user id fields.
 */
package unnamed;

import android.util.Log;

import java.io.IOException;

public final class AppQualitySessionStore {
    public static final SessionIdFilter SESSION_ID_FILTER = new SessionIdFilter();
    public static final SessionIdComparator SESSION_ID_COMPARATOR = new SessionIdComparator(0);
    public String sessionId = null;
    public String userId = null;
    public final SessionFileStore fileStore;

    public AppQualitySessionStore(SessionFileStore fileStore) {
        this.fileStore = fileStore;
    }

    /**
     * Does nothing when either the directory or the id is null.
     */
    public static void persistSessionId(SessionFileStore store, String directory, String sessionId) {
        if (directory != null && sessionId != null) {
            try {
                store.getSessionFile(directory, "aqs.".concat(sessionId)).createNewFile();
            } catch (IOException exception) {
                Log.w("FirebaseCrashlytics", "Failed to persist App Quality Sessions session id.", exception);
            }
        }
    }
}
