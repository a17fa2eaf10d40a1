/*
 * Serializes objects to a byte stream in protobuf form, using a per-class encoder table. Each
 * encode call builds a fresh ProtobufWriter that shares both encoder maps and the fallback
 * encoder, so nested values are looked up in the same tables.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public final class ProtoEncoderRegistry {
    public final Map<Class<?>, TypedResultCallback<?>> objectEncoders;
    public final Map<Class<?>, ValueEncoder<?>> valueEncoders;
    public final TypedResultCallback<Object> fallbackEncoder;

    public ProtoEncoderRegistry(HashMap map, HashMap map2, DefaultFallbackEncoder fallback) {
        this.objectEncoders = map;
        this.valueEncoders = map2;
        this.fallbackEncoder = fallback;
    }


    public final void encode(@NonNull Object obj, @NonNull ByteArrayOutputStream byteArrayOutputStream) throws IOException {
        ProtobufWriter writer = new ProtobufWriter(byteArrayOutputStream, this.objectEncoders, this.valueEncoders, this.fallbackEncoder);
        // A null object writes nothing, although a writer has already been created.
        if (obj != null) {
            // The lookup uses the exact runtime class, so a subclass of a registered type is not
            // matched and triggers the exception.
            BaseEncoder encoder = (TypedResultCallback) this.objectEncoders.get(obj.getClass());
            if (encoder != null) {
                encoder.encode(obj, writer);
            } else {
                throw new EncodingException("No encoder for " + String.valueOf(obj.getClass()));
            }
        }
    }

    public static final class Builder implements EncoderConfig<Builder> {
        /**
         * One DefaultFallbackEncoder shared by all builders.
         */
        public static final DefaultFallbackEncoder ENCODER = new DefaultFallbackEncoder();
    }
}
