/*
 * Defines a protobuf-lite message with two int fields, key size as field 1 and version as field 2.
 * The runtime reaches its behaviour through dynamicMethod, which hands out a fresh instance, a
 * builder, the shared default instance, the field layout and a lazily built parser. The static
 * block creates and registers the default instance at class load, before Builder or newBuilder can
 * use it.
 */
package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

/**
 * Protobuf-lite message holding a key size and a version.
 */
public final class KeySizeFormat extends GeneratedMessageLite<
        KeySizeFormat, KeySizeFormat.Builder> implements MessageLiteOrBuilder {

    private int keySize_;


    public static final int KEY_SIZE_FIELD_NUMBER = 1;

    private int version_;

    public static final int VERSION_FIELD_NUMBER = 2;


    private static final KeySizeFormat DEFAULT_INSTANCE;

    private static volatile Parser<KeySizeFormat> PARSER;


    // Dispatches on the ordinal of the requested method
    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        // Case numbers are MethodToInvoke ordinals, so each case must stay aligned with that
        // enum's constant order.
        switch (methodToInvoke.ordinal()) {
            case 0: {
                // Returning 1 marks every instance as initialized, so the initialization check
                // never fails.
                return (byte) 1;
            }
            case 1: {
                return null;
            }
            case 2: {
                // Field names are listed in field-number order and must match the backing field
                // names, because the runtime finds the fields by these names.
                Object[] objects = new Object[]{"keySize_", "version_"};
                return newMessageInfo(DEFAULT_INSTANCE, "", objects);
            }
            case 3: {
                return new KeySizeFormat();
            }
            case 4: {
                return new KeySizeFormat.Builder();
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            case 6: {
                Parser<KeySizeFormat> parser = PARSER;
                if (parser == null) {
                    // Double-checked locking on the volatile PARSER: the field is read again under
                    // the class lock, so concurrent first callers end up sharing one parser.
                    synchronized (KeySizeFormat.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<KeySizeFormat, KeySizeFormat.Builder> implements MessageLiteOrBuilder {

        public Builder() {
            super(KeySizeFormat.getDefaultInstance());
        }
    }

    public final int getKeySize() {
        return this.keySize_;
    }

    static {
        KeySizeFormat defaultInstance = new KeySizeFormat();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(KeySizeFormat.class, defaultInstance);
    }

    public static KeySizeFormat getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Sets the key size of the given message to 64.
     */
    public static void setKeySize64(KeySizeFormat format) {
        // Writes the field in place on the given instance, with no builder and no copy.
        format.keySize_ = 64;
    }

    public static KeySizeFormat.Builder newBuilder() {
        return (KeySizeFormat.Builder) DEFAULT_INSTANCE.createBuilder();
    }


    /**
     * Parses a {@link KeySizeFormat} from the given data.
     *
     * @param data  the serialized message.
     * @param extensionRegistry the extension registry.
     * @return the parsed message.
     */
    static public KeySizeFormat parseFrom(
            ByteString data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        // Malformed bytes raise InvalidProtocolBufferException rather than returning a partial
        // message.
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

}
