/*
 * Writes the config container's Code field as UTF-8 text to the storage file and returns null; the
 * storage object's lock keeps code synchronised on it from interleaving.
 */
package unnamed;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.Callable;

public final class ConfigWriteTask implements Callable {

    public final com.google.firebase.remoteconfig.internal.V config;
    public final EventListener listener;

    public ConfigWriteTask(EventListener eventListener, com.google.firebase.remoteconfig.internal.V config) {
        this.listener = eventListener;
        this.config = config;
    }

    @Override
    public final Object call() throws IOException {
        EventListener eventListener = this.listener;
        com.google.firebase.remoteconfig.internal.V container = this.config;
        ConfigFileStorage storage = eventListener.storage;
        synchronized (storage) {
            // Mode 0 is Context.MODE_PRIVATE, which replaces any existing file content.
            FileOutputStream fos = storage.context.openFileOutput(storage.fileName, 0);
            try {
                fos.write(container.Code.toString().getBytes("UTF-8"));
            } finally {
                // The stream is closed even when write throws; the IOException still reaches the
                // caller.
                fos.close();
            }
        }
        return null;
    }
}
