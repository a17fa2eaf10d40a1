/*
 * Drains every stored heartbeat entry and encodes the batch as one string: JSON, then gzip, then
 * Base64. call reads all entries from the controller's storage and clears the storage. It then
 * builds an array of agent and dates objects, wraps it with version "2", and streams the JSON
 * bytes through gzip into Base64 in an in-memory buffer. All of this runs while holding the
 * controller's monitor, so other code synchronized on the same controller cannot read or add
 * entries between the read and the clear.
 */
package unnamed;

import android.util.Base64OutputStream;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.zip.GZIPOutputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class HeartbeatSerializer
implements
Callable {
    public final HeartbeatController store;

    public HeartbeatSerializer(HeartbeatController store2) {
        this.store = store2;
    }

    @Override
    public final Object call() throws IOException, JSONException {
        JSONArray heartbeats;
        JSONObject payload;
        synchronized (this.store) {
            HeartbeatStorage storage = this.store.storageProvider.get();
            ArrayList entries = storage.getAll();
            storage.clear();
            JSONArray entryArray = new JSONArray();
            for (int i = 0; i < entries.size(); ++i) {
                HeartbeatEntry entry = (HeartbeatEntry) entries.get(i);
                JSONObject entryObject = new JSONObject();
                entryObject.put("agent", entry.getAgent());
                // getDates is wrapped in a JSONArray, so each entry's dates serialize as a JSON
                // list under "dates".
                entryObject.put("dates", new JSONArray(entry.getDates()));
                entryArray.put(entryObject);
            }
            heartbeats = entryArray;
            payload = new JSONObject();
            payload.put("heartbeats", heartbeats);
            payload.put("version", "2");
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            // The Base64 stream is closed after the gzip stream, so its final encoded characters
            // reach the buffer before it is read.
            try (Base64OutputStream base64OutputStream = new Base64OutputStream((OutputStream) byteArrayOutputStream, 11)) {
                // the gzip stream must be closed before the buffer is read
                try (GZIPOutputStream gZIPOutputStream = new GZIPOutputStream((OutputStream) base64OutputStream)) {
                    gZIPOutputStream.write(payload.toString().getBytes("UTF-8"));
                }
            }
            // Base64 output is plain ASCII, so decoding the buffer as UTF-8 returns the encoded
            // text unchanged.
            return byteArrayOutputStream.toString("UTF-8");
        }
    }
}
