/*
 * Writes a holder's messagingClientEvent value as a single field. The field's descriptor is built
 * once in the static initializer, named "messagingClientEvent" and tagged 1 through a
 * ProtoTagAnnotation.
 */
package unnamed;

import java.io.IOException;
import java.util.HashMap;

public final class MessagingClientEventEncoder implements TypedResultCallback {
    public static final MessagingClientEventEncoder INSTANCE = new MessagingClientEventEncoder();

    public static final EncodedField MESSAGING_CLIENT_EVENT_DESCRIPTOR;

    static {
        HashMap properties = PropertyMaps.singleton(ProtoAnnotation.class, new ProtoTagAnnotation(1));
        MESSAGING_CLIENT_EVENT_DESCRIPTOR = new EncodedField("messagingClientEvent", UnmodifiableMaps.copyOf(properties));
    }

    @Override
    public final void encode(Object source, Object target) throws IOException {
        // Casting source and target means any other types throw ClassCastException. The shared
        // descriptor is written with the holder's event value.
        MessagingClientEventHolder messagingClientEventHolder = (MessagingClientEventHolder) source;
        ValueWriter valueWriter = (ValueWriter) target;
        valueWriter.write(MESSAGING_CLIENT_EVENT_DESCRIPTOR, messagingClientEventHolder.messagingClientEvent);
    }
}
