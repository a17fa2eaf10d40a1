/*
 * Single callback class whose behavior depends on kind. As a feature-check callback it toggles
 * state on DeviceIdentifier (kind 0) or IapLoggingInitializer (any other kind). As a JSON reader
 * it builds NamedFileData from an object with filename and contents, and as a listener event it
 * takes a PlayerListener. The feature-check paths go through CrashShieldHandler, so a failure is
 * recorded instead of thrown.
 */
package unnamed;

import com.facebook.internal.instrument.crashshield.CrashShieldHandler;
import android.util.Base64;
import android.util.JsonReader;

import java.io.IOException;

public final class MultiTypeCallback implements FeatureCheck.Callback, JsonFieldDecoder.Reader, ListenerSet.Event {
    public final int kind;

    public MultiTypeCallback(int i) {
        this.kind = i;
    }

    /**
     * Always sets kind to 3; neither argument is stored.
     */
    public MultiTypeCallback(PlayerListener.EventInfo eventInfo, int i) {
        this.kind = 3;
    }

    @Override
    public void onEnabledChanged(boolean z) {
        switch (this.kind) {
            case 0:
                if (z) {
                    DeviceIdentifier deviceIdentifier = DeviceIdentifier.INSTANCE;
                    // Nothing runs once CrashShieldHandler has disabled the class. Failures go to
                    // CrashShieldHandler instead of propagating.
                    if (!CrashShieldHandler.isObjectCrashing(DeviceIdentifier.class)) {
                        try {
                            DeviceIdentifier.firstRun.set(true);
                            return;
                        } catch (Throwable th) {
                            CrashShieldHandler.handleThrowable(th, DeviceIdentifier.class);
                            return;
                        }
                    }
                    return;
                }
                // When disabled, firstRun is cleared under the same crash shield as above.
                DeviceIdentifier deviceIdentifier = DeviceIdentifier.INSTANCE;
                if (!CrashShieldHandler.isObjectCrashing(DeviceIdentifier.class)) {
                    try {
                        DeviceIdentifier.firstRun.set(false);
                        return;
                    } catch (Throwable th) {
                        CrashShieldHandler.handleThrowable(th, DeviceIdentifier.class);
                        return;
                    }
                }
                return;
            default:
                // For any kind other than 0, enabling marks the initializer as initialized before
                // running initialize(); disabling does nothing.
                if (z) {
                    IapLoggingInitializer iapLoggingInitializer = IapLoggingInitializer.INSTANCE;
                    if (!CrashShieldHandler.isObjectCrashing(IapLoggingInitializer.class)) {
                        try {
                            IapLoggingInitializer.isInitialized.set(true);
                            IapLoggingInitializer.initialize();
                            return;
                        } catch (Throwable th) {
                            CrashShieldHandler.handleThrowable(th, IapLoggingInitializer.class);
                            return;
                        }
                    }
                    return;
                }
                return;
        }
    }

    @Override
    public Object read(JsonReader jsonReader) throws IOException {
        jsonReader.beginObject();
        String str = null;
        byte[] bArr = null;
        // Keys may come in any order; a repeated key keeps its last value, and unknown keys are
        // skipped.
        while (jsonReader.hasNext()) {
            String nextName = jsonReader.nextName();
            nextName.getClass();
            if (nextName.equals("filename")) {
                String nextString = jsonReader.nextString();
                if (nextString != null) {
                    str = nextString;
                } else {
                    throw new NullPointerException("Null filename");
                }
            } else if (nextName.equals("contents")) {
                // Contents are Base64 text, decoded with the NO_WRAP flag (2).
                byte[] decode = Base64.decode(jsonReader.nextString(), 2);
                if (decode != null) {
                    bArr = decode;
                } else {
                    throw new NullPointerException("Null contents");
                }
            } else {
                jsonReader.skipValue();
            }
        }
        jsonReader.endObject();
        // Builds a list of the missing names, each with a leading space. Example: if neither key
        // is present the list is " filename contents", so the error reads "Missing required
        // properties: filename contents"; if both are present it stays empty and the object is
        // built.
        String str2 = str == null ? " filename" : "";
        if (bArr == null) {
            str2 = str2.concat(" contents");
        }
        if (str2.isEmpty()) {
            return new NamedFileData(str, bArr);
        }
        throw new IllegalStateException("Missing required properties:".concat(str2));
    }

    @Override
    public void invoke(Object obj) {
        ((PlayerListener) obj).getClass();
    }
}
