/*
 * Combines three unrelated callbacks with two string helpers. read parses one JSON object into a
 * BuildIdMapping; it needs libraryName, arch and buildId and skips any other keys. onStateChanged
 * turns EventFilter on when given true. invoke only casts its argument to PlaybackEventListener,
 * so a wrong type throws ClassCastException. concat and reportWithInt join strings around an int,
 * and reportWithInt passes its text to LogHelper.warn.
 */
package unnamed;

import com.facebook.internal.instrument.crashshield.CrashShieldHandler;
import android.util.JsonReader;

import java.io.IOException;

/**
 * Reads {@link BuildIdMapping} objects from JSON and handles a couple of simple callbacks.
 */
public final class NativeLibraryTypeAdapter implements ListenerNotifier.Event, JsonParsing.ObjectParser, Updater.Callback
{
    @Override
    public Object read(JsonReader in) throws IOException {
        String libraryName = null;
        String arch = null;
        String buildId = null;
        // Keys may come in any order; a repeated key overwrites the earlier value, so the last one
        // wins.
        in.beginObject();
        while (in.hasNext()) {
            switch (in.nextName()) {
                case "libraryName":
                    libraryName = in.nextString();
                    if (libraryName == null) {
                        throw new NullPointerException("Null libraryName");
                    }
                    break;
                case "arch":
                    arch = in.nextString();
                    if (arch == null) {
                        throw new NullPointerException("Null arch");
                    }
                    break;
                case "buildId":
                    buildId = in.nextString();
                    if (buildId == null) {
                        throw new NullPointerException("Null buildId");
                    }
                    break;
                default:
                    // Unknown keys are skipped whole, including any nested object or array.
                    in.skipValue();
            }
        }
        in.endObject();
        // Absent names are gathered in the order arch, libraryName, buildId, each with a leading
        // space; with arch and libraryName absent the message reads "Missing required properties:
        // arch libraryName".
        String missingProperties = "";
        if (arch == null) {
            missingProperties = missingProperties + " arch";
        }
        if (libraryName == null) {
            missingProperties = missingProperties + " libraryName";
        }
        if (buildId == null) {
            missingProperties = ChaCha20Poly1305KeyManager.concat(missingProperties, " buildId");
        }
        if (missingProperties.isEmpty()) {
            // Arguments go in the order arch, libraryName, buildId, which differs from the order
            // the keys are checked.
            return new BuildIdMapping(arch, libraryName, buildId);
        }
        throw new IllegalStateException("Missing required properties:" + missingProperties);
    }

    @Override
    public void invoke(Object obj) {
        ((PlaybackEventListener) obj).getClass();
    }

    @Override
    public void onStateChanged(boolean z) {
        // Acts only when the state is true, and is skipped once CrashShieldHandler reports an earlier
        // failure for EventFilter.
        if (z) {
            final EventFilter eventFilter = EventFilter.INSTANCE;
            if (!CrashShieldHandler.isObjectCrashing(EventFilter.class)) {
                try {
                    // enabled is set before apply runs; a throw from either is handed to
                    // CrashShieldHandler instead of propagating.
                    EventFilter.enabled = true;
                    EventFilter.INSTANCE.apply();
                } catch (Throwable th) {
                    CrashShieldHandler.handleThrowable(th, EventFilter.class);
                }
            }
        }
    }

    public static String concat(int min, String level, String eventName) {
        // The int goes between the two strings; for example concat(5, "a", "b") returns "a5b".
        return new StringBuilder(level).append(min).append(eventName).toString();
    }

    public static void reportWithInt(int eventName, String level, String eventNameHolder) {
        // The third argument goes first to LogHelper.warn; reportWithInt(3, "x=", "T") passes "T"
        // and "x=3".
        LogHelper.warn(eventNameHolder, new StringBuilder(level).append(eventName).toString());
    }
}
