/*
 * Protobuf-lite message with an int version as field 1 and a bytes value as field 3, built on
 * GeneratedMessageLite. The static block creates one default instance and registers it. That
 * instance is the prototype for builders, the lazily made parser and parseFrom. dynamicMethod
 * answers the runtime's requests by the ordinal of MethodToInvoke.
 */
package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class VersionedKeyValue extends GeneratedMessageLite<VersionedKeyValue, VersionedKeyValue.Builder> implements MessageLiteOrBuilder {
    public static final int KEY_VALUE_FIELD_NUMBER = 3;
    /**
     * Volatile, so a parser stored under the class lock is visible to threads that read the field
     * without the lock.
     */
    private static volatile Parser<VersionedKeyValue> PARSER = null;
    public static final int VERSION_FIELD_NUMBER = 1;
    private static final VersionedKeyValue DEFAULT_INSTANCE;

    static {
        VersionedKeyValue versionedKeyValue = new VersionedKeyValue();
        DEFAULT_INSTANCE = versionedKeyValue;
        // Registration lets the protobuf runtime find the default instance by class, which parsing
        // and builders depend on.
        GeneratedMessageLite.registerDefaultInstance(VersionedKeyValue.class, versionedKeyValue);
    }

    /**
     * Writes zero straight into the field of the given message.
     */
    public static void clearVersion(VersionedKeyValue versionedKeyValue) {
        versionedKeyValue.version_ = 0;
    }

    public static void setKeyValue(VersionedKeyValue versionedKeyValue, ByteString value) {
        // getClass null-checks the message; the value itself is stored as passed, with no check
        // here.
        versionedKeyValue.getClass();
        versionedKeyValue.keyValue_ = value;
    }

    public static VersionedKeyValue getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        // Builders are created from the default instance, so every builder starts with version 0
        // and an empty value.
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    /**
     * Parses the bytes against the default instance; malformed input raises
     * InvalidProtocolBufferException.
     */
    public static VersionedKeyValue parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        // Ordinals follow MethodToInvoke: 0 is the memoized is-initialized query, answered 1
        // because no field is required; 1 is setting that memo, which is ignored; 2 is message
        // info; 3 a new instance; 4 a new builder; 5 the default instance; and 6 the parser.
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                // Field names are listed in field-number order, version_ before keyValue_, which
                // must match the field declarations.
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"version_", "keyValue_"});
            case 3:
                return new VersionedKeyValue();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser<VersionedKeyValue> parser = PARSER;
                // Double-checked locking: the field is checked again under the lock, so at most
                // one parser is created even when several threads ask at once.
                if (parser == null) {
                    synchronized (VersionedKeyValue.class) {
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

    public final ByteString getKeyValue() {
        return this.keyValue_;
    }

    public final int getVersion() {
        return this.version_;
    }

    private int version_;
    /**
     * keyValue_ starts as ByteString.EMPTY, so getKeyValue on a fresh message returns an empty
     * value, not null.
     */
    private ByteString keyValue_ = ByteString.EMPTY;

    public static final class Builder extends GeneratedMessageLite.Builder<VersionedKeyValue, Builder> implements MessageLiteOrBuilder {
        public Builder() {
            // The default instance is set in the static block before any builder can exist, so
            // this constructor always receives it.
            super(VersionedKeyValue.getDefaultInstance());
        }
    }

}
