/*
 * Groups several unrelated implementations in one class. They are small string and arithmetic
 * helpers, a boolean hook that loads settings into DW0 under CrashShieldHandler protection, and a
 * reflective lookup of the media3 FLAC extractor constructor. There is also a JSON reader that
 * builds a Uj from name, importance and frames, and an invoke that only casts. The members share
 * no instance state; the only mutable data touched is in DW0's static fields.
 */
package unnamed;

import android.util.JsonReader;

import com.facebook.internal.instrument.crashshield.CrashShieldHandler;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.List;

public final class FlacExtractorFactory implements Jl0.Code, hq0.Code, OQ.Code, wR0.Code, tX.Code.Code_2 {

    public static StringBuilder newStringBuilder(String s) {
        return new StringBuilder().append(s);
    }

    /**
     * Adds yD.A0(i) to the other three values; int overflow wraps.
     */
    public static int sumOfFour(int i, int i1, int i2, int i3) {
        return yD.A0(i) + i1 + i2 + i3;
    }

    /**
     * Appends s, then i, then s1, so (5, "a", "b") gives "a5b".
     */
    public static StringBuilder concatWithNumber(int i, String s, String s1) {
        return new StringBuilder(s).append(i).append(s1);
    }

    @Override
    public void F(boolean z) {
        // Nothing happens unless z is true and CrashShieldHandler does not flag DW0. Throwables go
        // to CrashShieldHandler instead of propagating.
        if (z) {
            // The class-level crash check runs first, then the instance check on DW0.Code. A
            // failure while loading settings is reported against the instance, while the outer
            // catch reports against the class.
            if (!CrashShieldHandler.isObjectCrashing(DW0.class)) {
                try {
                    DW0 dw0 = DW0.Code;
                    dw0.getClass();
                    if (!CrashShieldHandler.isObjectCrashing(dw0)) {
                        try {
                            Zl0 zl0 = Zl0.Code_4;
                            Xl0 settings = Zl0.F(AppContextHolder.V(), false);
                            // Only a non-null settings object updates DW0.I. DW0.V is set whenever
                            // DW0.I is non-null afterwards, including a value kept from an earlier
                            // call.
                            if (settings != null) {
                                DW0.I = settings.e;
                            }
                        } catch (Throwable th) {
                            CrashShieldHandler.handleThrowable(th, dw0);
                        }
                    }
                    if (DW0.I != null) {
                        DW0.V = true;
                    }
                } catch (Throwable th2) {
                    CrashShieldHandler.handleThrowable(th2, DW0.class);
                }
            }
        }
    }

    @Override
    public Constructor V() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // Returns FlacExtractor's single-int constructor only when FlacLibrary.isAvailable()
        // returns true, otherwise null. A missing class or method raises the declared reflective
        // exceptions instead of returning null. asSubclass throws ClassCastException if the class
        // is not a jk0.
        return Boolean.TRUE.equals(Class.forName("androidx.media3.decoder.flac.FlacLibrary").getMethod("isAvailable", new Class[0]).invoke(null, new Object[0])) ? Class.forName("androidx.media3.decoder.flac.FlacExtractor").asSubclass(jk0.class).getConstructor(new Class[]{Integer.TYPE}) : null;
    }

    @Override
    public Object Z(JsonReader jsonReader) throws IOException {
        String str = null;
        Integer num = null;
        List list = null;
        // Reads one JSON object. Unknown keys are skipped, and a repeated key keeps its last
        // value.
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            String nextName = jsonReader.nextName();
            nextName.getClass();
            switch (nextName) {
                case "frames":
                    list = OQ.Z(jsonReader, new Nf());
                    if (list == null) {
                        throw new NullPointerException("Null frames");
                    }
                    break;
                case "importance":
                    num = Integer.valueOf(jsonReader.nextInt());
                    break;
                case "name":
                    str = jsonReader.nextString();
                    if (str == null) {
                        throw new NullPointerException("Null name");
                    }
                    break;
                default:
                    jsonReader.skipValue();
                    break;
            }
        }
        jsonReader.endObject();
        // Collects the names of absent fields; a missing name and importance give "Missing
        // required properties: name importance".
        String missing;
        if (str == null) {
            missing = " name";
        } else {
            missing = "";
        }
        if (num == null) {
            missing = missing.concat(" importance");
        }
        if (list == null) {
            missing = Cy.V(missing, " frames");
        }
        if (missing.isEmpty()) {
            // Only an empty missing string reaches here; importance is passed first, then name and
            // frames.
            return new Uj(num.intValue(), str, list);
        }
        throw new IllegalStateException("Missing required properties:".concat(missing));
    }

    @Override
    public void invoke(Object obj) {
        ((j7) obj).getClass();
    }
}
