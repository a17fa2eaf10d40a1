/*
 * Protocol buffers lite message with an int version (field 1) and a bytes keyValue (field 2). The
 * runtime reaches it through dynamicMethod, which supplies the default instance, builders, schema
 * info and a lazily created parser. The static setters change a message's fields directly, and
 * parseFrom decodes bytes through the shared default instance.
 */
package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class VersionedKeyValue2 extends GeneratedMessageLite<VersionedKeyValue2, VersionedKeyValue2.Builder> implements MessageLiteOrBuilder {
    /**
     * Created and registered in the static block, so the runtime can find it by class before any
     * message is built.
     */
    private static final VersionedKeyValue2 DEFAULT_INSTANCE;
    public static final int KEY_VALUE_FIELD_NUMBER = 2;
    private static volatile Parser<VersionedKeyValue2> PARSER = null;
    public static final int VERSION_FIELD_NUMBER = 1;
    /**
     * Starts as ByteString.EMPTY, so getKeyValue returns null only if setKeyValue stored null;
     * version_ starts at 0.
     */
    private ByteString keyValue_;
    private int version_;

    public static final class Builder extends GeneratedMessageLite.Builder<VersionedKeyValue2, VersionedKeyValue2.Builder> implements MessageLiteOrBuilder {
        public Builder() {
            super(VersionedKeyValue2.getDefaultInstance());
        }
    }

    static {
        DEFAULT_INSTANCE = new VersionedKeyValue2();
        GeneratedMessageLite.registerDefaultInstance(VersionedKeyValue2.class, DEFAULT_INSTANCE);
    }

    public VersionedKeyValue2() {
        this.keyValue_ = ByteString.EMPTY;
    }

    public static VersionedKeyValue2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void clearVersion(VersionedKeyValue2 versionedKeyValue2) {
        versionedKeyValue2.version_ = 0;
    }

    public static void setKeyValue(VersionedKeyValue2 versionedKeyValue2, ByteString keyValue) {
        // getClass makes a null message throw NullPointerException before the store.
        versionedKeyValue2.getClass();
        versionedKeyValue2.keyValue_ = keyValue;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke c, Object arg0, Object arg1) {
        // Ordinals follow MethodToInvoke. 0 and 1 are the memoized initialization getter and
        // setter: the getter returns 1 and the setter's value is ignored. 2 builds schema info
        // from the listed fields. 3 to 6 return a new instance, a new builder, the default
        // instance and the parser.
        int ordinal = c.ordinal();
        if (ordinal == 0) {
            return (byte) 1;
        }
        if (ordinal == 1) {
            return null;
        }
        if (ordinal == 2) {
            return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"version_", "keyValue_"});
        }
        if (ordinal == 3) {
            return new VersionedKeyValue2();
        }
        if (ordinal == 4) {
            return new Builder();
        }
        if (ordinal == 5) {
            return DEFAULT_INSTANCE;
        }
        if (ordinal == 6) {
            // The parser is made once under the class lock and published through the volatile
            // field; a thread that enters the lock second reuses a parser made in the meantime.
            Parser<VersionedKeyValue2> parser = PARSER;
            if (parser == null) {
                synchronized (VersionedKeyValue2.class) {
                    parser = PARSER;
                    if (parser == null) {
                        parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        PARSER = parser;
                    }
                }
            }
            return parser;
        }
        // Any other ordinal is unsupported.
        throw new UnsupportedOperationException();
    }

    public static VersionedKeyValue2 parseFrom(ByteString byteString, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, registry);
    }

    public final ByteString getKeyValue() {
        return this.keyValue_;
    }

    public final int getVersion() {
        return this.version_;
    }
}
