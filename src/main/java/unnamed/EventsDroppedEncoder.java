/*
 * Serializes a DroppedEvents record field by field through a ValueWriter, using descriptors built
 * once when the class loads; INSTANCE is the shared encoder.
 */
package unnamed;

import java.io.IOException;
import java.util.HashMap;

public final class EventsDroppedEncoder
    implements TypedResultCallback
{
    public static final EventsDroppedEncoder INSTANCE = new EventsDroppedEncoder();

    public static final FieldDescriptor eventsDroppedCountDescriptor;

    public static final FieldDescriptor reasonDescriptor;

    static
    {
        // Each descriptor pairs a field name with a protobuf tag: 1 for eventsDroppedCount, 3 for
        // reason.
        HashMap eventsDroppedCountMap = ProtobufHelper.annotate(ProtoAnnotation.class, new ProtoTagAnnotation(1));
        eventsDroppedCountDescriptor = new FieldDescriptor("eventsDroppedCount", ProtobufEncoding.encode(eventsDroppedCountMap));
        HashMap reasonMap = ProtobufHelper.annotate(ProtoAnnotation.class, new ProtoTagAnnotation(3));
        reasonDescriptor = new FieldDescriptor("reason", ProtobufEncoding.encode(reasonMap));
    }

    /**
     * Casts both arguments without checks, so a wrong type raises ClassCastException; the count is
     * written as a long before the reason.
     */
    public void encode(Object object, Object object2) throws IOException
    {
        DroppedEvents droppedEvents = (DroppedEvents)object;
        ValueWriter valueWriter = (ValueWriter)object2;
        long n = droppedEvents.count;
        valueWriter.writeLong(eventsDroppedCountDescriptor, n);
        valueWriter.write(reasonDescriptor, droppedEvents.reason);
    }
}
