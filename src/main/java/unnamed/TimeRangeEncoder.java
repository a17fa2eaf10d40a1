package unnamed;

import java.io.IOException;
import java.util.HashMap;

public final class TimeRangeEncoder implements TypedResultCallback
{
    public static final TimeRangeEncoder INSTANCE = new TimeRangeEncoder();

    public static final FieldDescriptor startMsKey;

    public static final FieldDescriptor endMsKey;

    static
    {
        // Tag 1 identifies startMs and tag 2 identifies endMs. Changing either tag changes the
        // encoded form.
        HashMap map = AnnotationMaps.of(FieldTag.class, new FieldTagImpl(1));
        startMsKey = new FieldDescriptor("startMs", MapCopies.unmodifiable(map));
        HashMap map1 = AnnotationMaps.of(FieldTag.class, new FieldTagImpl(2));
        endMsKey = new FieldDescriptor("endMs", MapCopies.unmodifiable(map1));
    }

    @Override // unnamed.TypedResultCallback
    public final void encode(Object obj, Object obj2) throws IOException
    {
        // obj must be a TimeRange and obj2 a ValueWriter, otherwise a ClassCastException is
        // thrown.
        TimeRange timeRange = (TimeRange) obj;
        ValueWriter valueWriter = (ValueWriter) obj2;
        long j = timeRange.startMs;
        valueWriter.writeLong(startMsKey, j);
        valueWriter.writeLong(endMsKey, timeRange.endMs);
    }
}
