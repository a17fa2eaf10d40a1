/*
 * Base for events that carry a MessagingClientEventHolder. Its static block builds a shared
 * protobuf encoder registry with object encoders for this class, the holder and the event data.
 */
package unnamed;

import java.util.HashMap;

public abstract class MessagingEventExtension {
    public abstract MessagingClientEventHolder getHolder();

    public static final ProtoEncoderRegistry ENCODER;

    static {
        // Raw maps, filled once and then copied into the registry. The value-encoder map stays
        // empty, so only the fallback handles types that are not registered.
        HashMap objectEncoders = new HashMap<>();
        HashMap valueEncoders = new HashMap<>();
        FallbackEncoder fallback = ProtoEncoderRegistry.Builder.DEFAULT_FALLBACK;

        // registering an object encoder drops any value encoder for the same class
        objectEncoders.put(MessagingEventExtension.class, ExtensionEncoder.INSTANCE);
        valueEncoders.remove(MessagingEventExtension.class);
        objectEncoders.put(MessagingClientEventHolder.class, MessagingClientEventEncoder.INSTANCE);
        valueEncoders.remove(MessagingClientEventHolder.class);
        objectEncoders.put(MessagingClientEventData.class, EventDataEncoder.INSTANCE);
        valueEncoders.remove(MessagingClientEventData.class);
        // The registry receives copies, so the local maps cannot change it after construction.
        ENCODER = new ProtoEncoderRegistry(new HashMap<>(objectEncoders), new HashMap<>(valueEncoders), fallback);
    }

}
