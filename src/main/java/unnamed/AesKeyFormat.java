/*
 * Defines a protobuf-lite message with two fields: an int key size (field 1) and an AesCmacParams
 * message (field 2). The static block creates the single default instance and registers it with
 * GeneratedMessageLite. The protobuf runtime then calls dynamicMethod to fetch that instance,
 * builders, field metadata and the parser. Reads of params fall back to AesCmacParams' default
 * instance when nothing has been set.
 */
package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class AesKeyFormat extends GeneratedMessageLite<AesKeyFormat, AesKeyFormat.Builder> implements MessageLiteOrBuilder {
    private static final AesKeyFormat DEFAULT_INSTANCE;
    public static final int KEY_SIZE_FIELD_NUMBER = 1;
    public static final int PARAMS_FIELD_NUMBER = 2;
    /**
     * Volatile so that the double-checked lazy creation in dynamicMethod publishes a fully built
     * parser to other threads.
     */
    private static volatile Parser<AesKeyFormat> PARSER;
    private int keySize_;
    private AesCmacParams params_;

    static {
        final AesKeyFormat lite = new AesKeyFormat();
        DEFAULT_INSTANCE = lite;
        GeneratedMessageLite.registerDefaultInstance(AesKeyFormat.class, lite);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<AesKeyFormat, Builder> implements MessageLiteOrBuilder {
        public Builder() {
            super(AesKeyFormat.getDefaultInstance());
        }
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        // Each case answers one MethodToInvoke value by its ordinal, so the case numbers depend on
        // the order of that enum's constants.
        switch (method.ordinal()) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 1:
                return null;
            case 2:
                // The field names must match the declared fields and follow field-number order,
                // keySize_ then params_, because the runtime maps them onto the wire format by
                // reflection.
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"keySize_", "params_"});
            case 3:
                return new AesKeyFormat();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking. The unsynchronized read skips the lock once the parser
                // exists, and the second read inside the lock stops two threads from each creating
                // one.
                Parser<AesKeyFormat> parser = PARSER;
                if (parser == null) {
                    synchronized (AesKeyFormat.class) {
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

    public static AesKeyFormat getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * The format argument only picks the target message; whatever state it holds, keySize_ is set
     * to 32.
     */
    public static void setKeySize(AesKeyFormat format) {
        format.keySize_ = 32;
    }

    public static void setParams(AesKeyFormat format, AesCmacParams params) {
        // getClass() throws NullPointerException when format is null, so a null message fails here
        // before the assignment.
        format.getClass();
        format.params_ = params;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static AesKeyFormat parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistry);
    }

    public final int getKeySize() {
        return this.keySize_;
    }

    public final AesCmacParams getParams() {
        AesCmacParams params = this.params_;
        // An unset params_ is null internally, but callers receive AesCmacParams' default instance
        // and never null.
        return params == null ? AesCmacParams.getDefaultInstance() : params;
    }
}
