/*
 * Protobuf lite message with a params sub-message as field 1 and an int key size as field 2. The
 * library reaches the class through dynamicMethod, which, by operation ordinal, reports it as
 * initialized, describes its fields and creates instances and builders. It also hands out the
 * default instance and one shared parser. The static setters write fields of a given message
 * directly, and getParams never returns null.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class KeyMessage extends GeneratedMessageLite<KeyMessage, KeyMessage.Builder> implements MessageLiteOrBuilder {
    private int keySize_;
    private KeyParams params_;
    private static final KeyMessage DEFAULT_INSTANCE;
    public static final int KEY_SIZE_FIELD_NUMBER = 2;
    private static volatile Parser<KeyMessage> PARSER;
    public static final int PARAMS_FIELD_NUMBER = 1;

    public static KeyMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void setParams(KeyMessage keyMessage, KeyParams params) {
        // Throws NullPointerException when keyMessage is null.
        keyMessage.getClass();
        keyMessage.params_ = params;
    }

    public static void setKeySize(KeyMessage keyMessage, int keySize) {
        keyMessage.keySize_ = keySize;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static KeyMessage parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        switch (methodToInvoke.ordinal()) {
            case 0:
                // Ordinal 0 answers 1, so every instance counts as initialized.
                return (byte) 1;
            case 1:
                return null;
            case 2:
                // Backing field names are listed in field-number order, params_ then keySize_.
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{
                        "params_",
                        "keySize_"
                });
            case 3:
                return new KeyMessage();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking: the volatile field lets later calls skip the lock, and
                // the second read inside it keeps two threads from each creating a parser.
                Parser<KeyMessage> parser = PARSER;
                if (parser == null) {
                    synchronized (KeyMessage.class) {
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

    public final int getKeySize() {
        return this.keySize_;
    }

    public final KeyParams getParams() {
        KeyParams keyParams = this.params_;
        // An unset params falls back to KeyParams' default instance.
        if (keyParams == null) {
            keyParams = KeyParams.getDefaultInstance();
        }
        return keyParams;
    }

    static {
        // Registers the default instance when the class loads, so the library can find it by class
        // before any message is built.
        KeyMessage keyMessage = new KeyMessage();
        DEFAULT_INSTANCE = keyMessage;
        GeneratedMessageLite.registerDefaultInstance(KeyMessage.class, keyMessage);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<KeyMessage, Builder> implements MessageLiteOrBuilder {
        public Builder() {
            // Every Builder starts from the default instance.
            super(KeyMessage.getDefaultInstance());
        }
    }
}
