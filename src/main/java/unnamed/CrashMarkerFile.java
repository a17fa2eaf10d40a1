/*
 * Creates an empty marker file, named by markerName, in the root directory of the FileStore held
 * in directory.
 */
package unnamed;

import android.util.Log;

import java.io.File;
import java.io.IOException;

public final class CrashMarkerFile {
    public final Object markerName;
    public final Object directory;

    public CrashMarkerFile(Object markerName, Object directory) {
        this.markerName = markerName;
        this.directory = directory;
    }

    public void createMarker() {
        String name = (String) this.markerName;
        try {
            FileStore fileStore = (FileStore) this.directory;
            // The result of createNewFile is ignored, so an existing marker is left as it is; an
            // IOException is only logged, never rethrown.
            new File(fileStore.rootDir, name).createNewFile();
        } catch (IOException e) {
            Log.e("FirebaseCrashlytics", "Error creating marker: " + name, e);
        }
    }
}
