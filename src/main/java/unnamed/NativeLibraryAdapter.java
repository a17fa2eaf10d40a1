/*
 * Implements several unrelated callback interfaces in one class. It supplies a default extractor,
 * looks up a MIDI extractor constructor by reflection, refreshes a feature registry from remote
 * configuration on request, and reads a binary image record from JSON. Two static methods map a
 * speed code to a string. The methods share no instance state; the registry refresh writes static
 * fields on Registry.
 */
package unnamed;

import com.facebook.FacebookSdk;
import com.facebook.internal.instrument.crashshield.CrashShieldHandler;
import android.util.Base64;
import android.util.JsonReader;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.HashSet;

public final class NativeLibraryAdapter implements Initializers.Provider, SpeedData.Listener, Updater.Listener, Transcoder.Options.Listener, ActionHandler {
    /**
     * Code 1 gives SLOW_2G, and codes 2, 3 and 4 give an empty string.
     */
    public static String getSpeedConstant(int i) {
        if (i == 1) {
            return "SLOW_2G";
        }
        if (i != 2 && i != 3) {
            if (i != 4) {
                return "null";
            }
            return "";
        }
        return "";
    }

    /**
     * Lower-case counterpart of getSpeedConstant: code 1 gives slow_2g, and codes 2, 3 and 4 give
     * an empty string.
     */
    public static String getSpeedName(int i) {
        if (i == 1) {
            return "slow_2g";
        }
        if (i != 2 && i != 3) {
            if (i != 4) {
                throw null;
            }
            return "";
        }
        return "";
    }

    /**
     * Each call builds a new one-element array holding a fresh DefaultInitializer.
     */
    @Override
    public Extractor[] createInitializers() {
        return new Extractor[]{new DefaultInitializer()};
    }

    @Override
    public void preloadSpeedData(boolean z) {
        // A false argument does nothing.
        if (z) {
            // The CrashShieldHandler checks skip the work for a class or object already flagged as
            // crashing, and each catch reports the throwable to it instead of letting it
            // propagate.
            if (!CrashShieldHandler.isObjectCrashing(Registry.class)) {
                try {
                    Registry registry = Registry.INSTANCE;
                    if (!CrashShieldHandler.isObjectCrashing(registry)) {
                        try {
                            // Remote configuration for the current application id is loaded. When
                            // it exists and its rules parse to a set, that set replaces
                            // Registry.pending.
                            RemoteConfig remoteConfig = RemoteConfigLoader.load(FacebookSdk.getApplicationId(), false);
                            if (remoteConfig != null) {
                                HashSet<String> parseRules = FeatureFlags.parseRules(remoteConfig.rules);
                                if (parseRules != null) {
                                    Registry.pending = parseRules;
                                }
                            }
                        } catch (Throwable th) {
                            CrashShieldHandler.handleThrowable(th, registry);
                        }
                    }
                    // enabled turns true whenever pending holds at least one rule, whether from
                    // this load or set earlier; this method never sets it back to false.
                    HashSet hashSet = Registry.pending;
                    if (hashSet != null && !hashSet.isEmpty()) {
                        Registry.enabled = true;
                    }
                } catch (Throwable th) {
                    CrashShieldHandler.handleThrowable(th, Registry.class);
                }
            }
        }
    }

    @Override
    public Constructor getExtractorConstructor() throws ClassNotFoundException, NoSuchMethodException {
        // The extractor class is found by name at run time. If it is missing, is not an Extractor,
        // or has no public no-argument constructor, the reflection exception reaches the caller.
        return Class.forName("androidx.media3.decoder.midi.MidiExtractor").asSubclass(Extractor.class).getConstructor(new Class[0]);
    }

    @Override
    public Object readFromJson(JsonReader jsonReader) throws IOException {
        // Reads one JSON object. Unknown keys are skipped, and a key that appears twice keeps its
        // last value.
        jsonReader.beginObject();
        Long l = null;
        Long l2 = null;
        String str = null;
        String str2 = null;
        while (jsonReader.hasNext()) {
            String nextName = jsonReader.nextName();
            switch (nextName) {
                case "name":
                    str = jsonReader.nextString();
                    if (str == null) {
                        throw new NullPointerException("Null name");
                    }
                    break;
                case "size":
                    l2 = Long.valueOf(jsonReader.nextLong());
                    break;
                case "uuid": {
                    // The uuid value is Base64-decoded with flag 2 (NO_WRAP) and turned into a
                    // string with CrashReport.UTF_8. uuid is optional, so leaving it out leaves
                    // str2 null.
                    byte[] decode = Base64.decode(jsonReader.nextString(), 2);
                    str2 = new String(decode, CrashlyticsReport.UTF_8);
                    break;
                }
                case "baseAddress":
                    l = Long.valueOf(jsonReader.nextLong());
                    break;
                default:
                    jsonReader.skipValue();
                    break;
            }
        }
        jsonReader.endObject();
        // Collects the names of missing required fields. For example, an object with only name and
        // uuid yields " baseAddress size" and an IllegalStateException naming both.
        String str3 = "";
        if (l == null) {
            str3 = " baseAddress";
        }
        if (l2 == null) {
            str3 = str3.concat(" size");
        }
        if (str == null) {
            str3 = StringHelper.concat(str3, " name");
        }
        if (str3.isEmpty()) {
            return new BinaryImageInfo(l.longValue(), str, str2, l2.longValue());
        }
        throw new IllegalStateException("Missing required properties:" + str3);
    }

    @Override
    public void invoke(Object obj) {
        ((Payload) obj).getClass();
    }
}
