/*
 * Protobuf-lite message with three fields: an int version (field 1), a ByteString keyValue (field
 * 2) and a Params submessage (field 3). Static helpers mutate an instance's fields directly.
 * dynamicMethod serves the runtime's requests, such as message info, new instances, builders, the
 * default instance and a lazily created parser, chosen by MethodToInvoke ordinal.
 */
package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class KeyValueConfig extends GeneratedMessageLite<KeyValueConfig, KeyValueConfig.Builder> implements MessageLiteOrBuilder {
    /**
     * Field numbers used on the wire; they match the declared order of the names given to
     * newMessageInfo.
     */
    public static final int KEY_VALUE_FIELD_NUMBER = 2;
    public static final int PARAMS_FIELD_NUMBER = 3;
    /**
     * Volatile so the double-checked creation in dynamicMethod publishes a fully built parser to
     * other threads.
     */
    private static volatile Parser<KeyValueConfig> PARSER = null;
    public static final int VERSION_FIELD_NUMBER = 1;
    /**
     * Declared before the static block, so it is already built when the block registers it,
     * because static initializers run in textual order.
     */
    private static final KeyValueConfig DEFAULT_INSTANCE = new KeyValueConfig();
    private Params params_;
    private int version_;
    /**
     * Starts as the empty ByteString, so getKeyValue does not return null on a fresh message.
     */
    private ByteString keyValue_ = ByteString.EMPTY;

    static {
        // Registration lets the protobuf runtime look up the default instance by class, for
        // example while parsing.
        GeneratedMessageLite.registerDefaultInstance(KeyValueConfig.class, KeyValueConfig.DEFAULT_INSTANCE);
    }

    public static KeyValueConfig parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(KeyValueConfig.DEFAULT_INSTANCE, byteString, extensionRegistryLite);
    }

    public static KeyValueConfig getDefaultInstance() {
        return KeyValueConfig.DEFAULT_INSTANCE;
    }

    public static void clearVersion(KeyValueConfig keyValueConfig) {
        keyValueConfig.version_ = 0;
    }

    public static void setKeyValue(KeyValueConfig keyValueConfig, ByteString byteString) {
        // getClass() serves as a null check on the message, throwing NullPointerException if it is
        // null; the ByteString itself is not checked.
        keyValueConfig.getClass();
        keyValueConfig.keyValue_ = byteString;
    }

    public static void setParams(KeyValueConfig keyValueConfig, Params params) {
        keyValueConfig.getClass();
        // Both the message and the Params are null-checked this way before the field is set.
        params.getClass();
        keyValueConfig.params_ = params;
    }

    public static KeyValueConfig.Builder newBuilder() {
        return (Builder)KeyValueConfig.DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        // Ordinals follow GeneratedMessageLite.MethodToInvoke: 0 get memoized is-initialized, 1
        // set it, 2 build message info, 3 new mutable instance, 4 new builder, 5 default instance,
        // 6 parser. Any other ordinal throws UnsupportedOperationException.
        switch (method.ordinal()) {
            case 0: 
                // Reports the memoized initialization state as 1.
                return (byte)1;
            case 1: 
                return null;
            case 2: {
                // Field names must match the Java field names above, in field-number order, for
                // the runtime's schema to bind them.
                Object[] objects = {"version_", "keyValue_", "params_"};
                return newMessageInfo(KeyValueConfig.DEFAULT_INSTANCE, "", objects);
            }
            case 3: 
                return new KeyValueConfig();
            case 4: 
                return new Builder();
            case 5: 
                return KeyValueConfig.DEFAULT_INSTANCE;
            case 6: {
                // Double-checked locking: the lock is taken only while PARSER is still null, and
                // the second read stops two threads from each installing a parser.
                Parser<KeyValueConfig> parser = KeyValueConfig.PARSER;
                if(parser == null) {
                    synchronized(KeyValueConfig.class) {
                        parser = KeyValueConfig.PARSER;
                        if(parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            KeyValueConfig.PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            default: 
                throw new UnsupportedOperationException();
        }
    }

    public final ByteString getKeyValue() {
        return this.keyValue_;
    }

    public final Params getParams() {
        Params params0 = this.params_;
        // An unset submessage reads as Params' default instance, never null.
        return params0 == null ? Params.getDefaultInstance() : params0;
    }

    public final int getVersion() {
        return this.version_;
    }

    public static final class Builder extends GeneratedMessageLite.Builder<KeyValueConfig, KeyValueConfig.Builder> implements MessageLiteOrBuilder {
        public Builder() {
            super(KeyValueConfig.getDefaultInstance());
        }
    }

}
