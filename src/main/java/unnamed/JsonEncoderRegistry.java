/*
 * Registry of JSON value encoders keyed by class, split into two maps: builtInSerializers for
 * String, Boolean and Date, and objectSerializers for classes added through register. Each class
 * is kept in only one map, because every insert removes the same key from the other map. A later
 * register call for a built-in class therefore replaces the built-in encoder. Nulls are not
 * serialized at start, and defaultObjectSerializer is the shared ObjectSerializer.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.TimeZone;

public final class JsonEncoderRegistry implements JsonConfigurator<JsonEncoderRegistry> {

    public static final ObjectSerializer DEFAULT_SERIALIZER = new ObjectSerializer();
    public static final StringSerializer STRING_SERIALIZER = new StringSerializer();
    public static final BooleanSerializer BOOLEAN_SERIALIZER = new BooleanSerializer();
    public static final DateSerializer DATE_SERIALIZER = new DateSerializer();
    // Need forward mapping from value class to value serializer.
    public final HashMap objectSerializers = new HashMap<>();
    public final HashMap builtInSerializers = new HashMap<>();
    public final ObjectSerializer defaultObjectSerializer;
    public boolean serializeNulls;

    public JsonEncoderRegistry() {
        this.defaultObjectSerializer = DEFAULT_SERIALIZER;
        this.serializeNulls = false;
        builtInSerializers.put(String.class, STRING_SERIALIZER);
        // Each removal keeps the two maps disjoint for that class, matching what register does in
        // the other direction.
        objectSerializers.remove(String.class);
        builtInSerializers.put(Boolean.class, BOOLEAN_SERIALIZER);
        objectSerializers.remove(Boolean.class);
        builtInSerializers.put(Date.class, DATE_SERIALIZER);
        objectSerializers.remove(Date.class);
    }

    @NonNull
    public final JsonConfigurator register(@NonNull Class aClass, @NonNull ValueSerializer valueSerializer) {
        // Replaces any earlier encoder for the class; returning this lets calls be chained.
        objectSerializers.put(aClass, valueSerializer);
        builtInSerializers.remove(aClass);
        return this;
    }

    public static final class DateSerializer implements JsonSerializer {

        /**
         * Millisecond-precision pattern that ends in a literal Z, with Locale.US so digits and
         * separators do not depend on the device locale.
         */
        public static final SimpleDateFormat FORMAT =
                new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);

        static {
            // Pinned to UTC so the fixed Z suffix matches the time that is written.
            FORMAT.setTimeZone(TimeZone.getTimeZone("UTC"));
        }

        @Override
        public final void encode(@NonNull Object value, @NonNull Object writer) throws IOException {
            Date date = (Date) value;
            StreamWriter streamWriter = (StreamWriter) writer;
            // Writes the whole date as one formatted JSON string through the stream writer.
            streamWriter.writeString(FORMAT.format(date));
        }
    }
}
