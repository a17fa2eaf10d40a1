/*
 * Encodes a TimeRange as two protobuf long fields, startMs with tag 1 and endMs with tag 2,
 * through a shared stateless INSTANCE.
 */
package unnamed;

import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.proto.Protobuf;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;

public final class TimeRangeEncoder implements TypedResultCallback
{
    public static final TimeRangeEncoder INSTANCE = new TimeRangeEncoder();

    public static final FieldDescriptor startMsKey;

    public static final FieldDescriptor endMsKey;

    static
    {
        // Each descriptor gets its own unmodifiable annotation map, built once when the class
        // loads.
        HashMap map = new HashMap();
        map.put(Protobuf.class, AtProtobuf.builder().tag(1).build());
        startMsKey = new FieldDescriptor("startMs", Collections.unmodifiableMap(map));
        HashMap map1 = new HashMap();
        map1.put(Protobuf.class, AtProtobuf.builder().tag(2).build());
        endMsKey = new FieldDescriptor("endMs", Collections.unmodifiableMap(map1));
    }

    @Override // unnamed.TypedResultCallback
    public final void encode(Object obj, Object obj2) throws IOException
    {
        TimeRange timeRange = (TimeRange) obj;
        ValueWriter valueWriter = (ValueWriter) obj2;
        // A range from 1000 to 5000 writes startMs 1000 under tag 1, then endMs 5000 under tag 2,
        // in that order.
        long j = timeRange.getStartMillis();
        valueWriter.writeLong(startMsKey, j);
        valueWriter.writeLong(endMsKey, timeRange.getEndMillis());
    }
}
