/*
 * Protobuf lite message with a single int field, version, whose field number is 1. A default
 * instance is created and registered with the runtime when the class loads, and parseFrom and the
 * builder both start from it. The runtime reaches everything else through dynamicMethod. Depending
 * on the request, it returns a new instance, a builder, the default instance, message info
 * describing the field, or a lazily built shared parser.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class ProtoVersion extends GeneratedMessageLite<ProtoVersion, ProtoVersion.Builder> implements MessageLiteOrBuilder {
    private static final ProtoVersion DEFAULT_INSTANCE;
    /**
     * The field is volatile so that the double-checked creation below publishes a fully built
     * parser to other threads.
     */
    private static volatile Parser<ProtoVersion> PARSER = null;
    public static final int VERSION_FIELD_NUMBER = 1;
    private int version_;

    static {
        // Registering at class load lets the runtime find the default instance by class before any
        // parsing happens.
        ProtoVersion protoVersion = new ProtoVersion();
        DEFAULT_INSTANCE = protoVersion;
        GeneratedMessageLite.registerDefaultInstance(ProtoVersion.class, protoVersion);
    }

    public static ProtoVersion getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final class Builder extends GeneratedMessageLite.Builder<ProtoVersion, Builder> implements MessageLiteOrBuilder {
        public Builder(ProtoVersion message) {
            super(message);
        }
    }

    public static ProtoVersion parseFrom(CodedInputStream value, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, value, registry);
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        // The ordinal selects which operation the runtime is requesting; any value not listed
        // throws.
        switch (method.ordinal()) {
            case 3:
                return new ProtoVersion();
            case 4:
                return new Builder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 1:
                return null;
            case 0:
                // Reports the message as initialized without any further check.
                return (byte) 1;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"version_"});
            case 6:
                // Double-checked locking: once the parser is set, the unsynchronized read is
                // enough. The second read under the class lock stops two threads from each
                // creating a parser.
                Parser<ProtoVersion> parser = PARSER;
                if (parser == null) {
                    synchronized (ProtoVersion.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
