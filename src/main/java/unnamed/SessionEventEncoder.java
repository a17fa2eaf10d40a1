/*
 * A single shared INSTANCE writes each event as three named fields in a fixed order: eventType,
 * sessionData, then applicationInfo. Each field uses a FieldDescriptor built once as a static
 * constant.
 */
package unnamed;

import java.io.IOException;

/**
 * Writes the fields of a {@link SessionEvent} to a {@link ValueWriter}.
 */
public final class SessionEventEncoder implements TypedResultCallback {
    public static final SessionEventEncoder INSTANCE = new SessionEventEncoder();

    public static final FieldDescriptor EVENT_TYPE_KEY =
            FieldDescriptor.of("eventType");

    public static final FieldDescriptor SESSION_DATA_KEY =
            FieldDescriptor.of("sessionData");

    public static final FieldDescriptor APPLICATION_INFO_KEY =
            FieldDescriptor.of("applicationInfo");

    @Override
    public final void encode(Object input, Object output) throws IOException {
        // Both casts throw ClassCastException unless the arguments are a SessionEvent and a
        // ValueWriter; any IOException from the writer propagates.
        SessionEvent event = (SessionEvent) input;
        ValueWriter writer = (ValueWriter) output;
        writer.write(EVENT_TYPE_KEY, event.eventType);
        writer.write(SESSION_DATA_KEY, event.sessionData);
        writer.write(APPLICATION_INFO_KEY, event.applicationInfo);
    }
}
