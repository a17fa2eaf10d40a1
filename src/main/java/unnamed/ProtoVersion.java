package unnamed;

public final class ProtoVersion extends GeneratedMessageLite<ProtoVersion, ProtoVersion.Builder> implements MessageLiteOrBuilder {
    private static final ProtoVersion DEFAULT_INSTANCE;
    private static volatile ProtoParser<ProtoVersion> PARSER = null;
    public static final int VERSION_FIELD_NUMBER = 1;
    private int version_;

    static {
        ProtoVersion protoVersion = new ProtoVersion();
        DEFAULT_INSTANCE = protoVersion;
        GeneratedMessageLite.registerDefaultInstance(ProtoVersion.class, protoVersion);
    }

    public static ProtoVersion getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final class Builder extends GeneratedMessageLite.Builder<ProtoVersion, Builder> implements MessageLiteOrBuilder {
        @Override
        public final GeneratedMessageLite getDefaultInstanceForType() {
            return V_3;
        }

        @Override
        public final GeneratedMessageLite o() {
            return L();
        }

        public Builder(GeneratedMessageLite message) {
            super(message);
        }
    }

    public static ProtoVersion parseFrom(CodedByteStream value, ExtensionRegistry registry) throws ParseException {
        return GeneratedMessageLite.n(DEFAULT_INSTANCE, value, registry);
    }

    @Override
    public final GeneratedMessageLite.Builder F() {
        return l();
    }

    @Override
    public final GeneratedMessageLite getDefaultInstanceForType() {
        return g();
    }

    @Override
    public final Object e(GeneratedMessageLite.MethodToInvoke method) {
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
                return (byte) 1;
            case 2:
                return new ProtoMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"version_"});
            case 6:
                ProtoParser<ProtoVersion> parser = PARSER;
                if (parser == null) {
                    synchronized (ProtoVersion.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultParser<>();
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
