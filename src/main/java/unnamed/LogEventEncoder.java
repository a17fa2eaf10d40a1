/*
 * Encodes an ItemGroup as two fields: its source string under "logSource", tagged 1, and its items
 * under "logEventDropped", tagged 2. The single shared INSTANCE writes both fields to the supplied
 * ValueWriter.
 */
package unnamed;

import java.io.IOException;
import java.util.HashMap;

public final class LogEventEncoder implements TypedResultCallback {
    public static final LogEventEncoder INSTANCE = new LogEventEncoder();
    public static final EncodedField logSourceKey;
    public static final EncodedField logEventDroppedKey;

    static {
        // Each field descriptor carries an unmodifiable annotation map holding its ProtoTag
        // number.
        HashMap hashMap = AnnotationMaps.singletonOf(ProtoTag.class, new ProtoTagAnnotation(1));
        logSourceKey = new EncodedField("logSource", MapCopies.unmodifiable(hashMap));
        HashMap hashMap2 = AnnotationMaps.singletonOf(ProtoTag.class, new ProtoTagAnnotation(2));
        logEventDroppedKey = new EncodedField("logEventDropped", MapCopies.unmodifiable(hashMap2));
    }

    @Override // unnamed.TypedResultCallback
    public final void encode(Object o, Object o2) throws IOException {
        ItemGroup logEventDropped = (ItemGroup) o;
        ValueWriter dataEncoderContext = (ValueWriter) o2;
        String str = logEventDropped.source;
        dataEncoderContext.add(logSourceKey, str);
        dataEncoderContext.add(logEventDroppedKey, logEventDropped.items);
    }
}
