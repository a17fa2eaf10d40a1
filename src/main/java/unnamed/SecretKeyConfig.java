/*
 * Message type holding two ints, version and keySize, numbered 1 and 2. One default instance is
 * created and registered with pu0 when the class loads; newBuilder and the Builder constructor
 * both start from it, parseFrom passes it to pu0.n as the prototype, and e answers each pu0.C
 * operation by its ordinal, including lazy creation of one shared parser.
 */
package unnamed;

public final class SecretKeyConfig extends pu0<SecretKeyConfig, SecretKeyConfig.Builder> implements F21 {
    public static final int KEY_SIZE_FIELD_NUMBER = 2;
    public static final int VERSION_FIELD_NUMBER = 1;
    private static final SecretKeyConfig DEFAULT_INSTANCE;
    /**
     * Volatile so that the double-checked creation in e publishes a fully built parser to other
     * threads.
     */
    private static volatile Ei1<SecretKeyConfig> PARSER;
    private int keySize_;
    private int version_;

    public static final class Builder extends pu0.Code<SecretKeyConfig, SecretKeyConfig.Builder> implements F21 {
        @Override
        public final pu0 o() {
            return L();
        }

        @Override
        public final pu0 Z() {
            return V_3;
        }
        public Builder() {
            super(SecretKeyConfig.getDefaultInstance());
        }
    }

    static {
        // The default instance must exist before pu0.q registers it, since newBuilder, Builder and
        // parseFrom all start from it.
        DEFAULT_INSTANCE = new SecretKeyConfig();
        pu0.q(SecretKeyConfig.class, DEFAULT_INSTANCE);
    }

    public static SecretKeyConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Static setter that writes the field straight onto the given instance, with no check on the
     * value.
     */
    public static void setKeySize(SecretKeyConfig instance, int value) {
        instance.keySize_ = value;
    }

    @Override
    public final pu0 Z() {
        return g();
    }

    @Override
    public final pu0.Code F() {
        return l();
    }

    public static SecretKeyConfig.Builder newBuilder() {
        return (SecretKeyConfig.Builder) DEFAULT_INSTANCE.d();
    }

    public static SecretKeyConfig parseFrom(qt data, Zj0 extensionRegistry) throws EG0 {
        SecretKeyConfig result = pu0.n(DEFAULT_INSTANCE, data, extensionRegistry);
        return result;
    }

    @Override
    public final Object e(pu0.C method) {
        Object result;
        // the ordinal selects which generated operation is requested
        switch (method.ordinal()) {
            case 0:
                result = Byte.valueOf((byte) 1);
                break;
            case 1:
                result = null;
                break;
            case 2:
                // The names list version_ before keySize_, matching field numbers 1 and 2.
                result = new Nw1(DEFAULT_INSTANCE, "", new Object[]{"version_", "keySize_"});
                break;
            case 3:
                result = new SecretKeyConfig();
                break;
            case 4:
                result = new Builder();
                break;
            case 5:
                result = DEFAULT_INSTANCE;
                break;
            case 6:
                // PARSER is read once outside the lock and again inside it, so threads that race
                // here create at most one pu0.V.
                Ei1 parser = PARSER;
                if (parser == null) {
                    synchronized (SecretKeyConfig.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new pu0.V<>();
                            PARSER = parser;
                        }
                    }
                }
                result = parser;
                break;
            default:
                // Ordinals above 6 throw UnsupportedOperationException.
                throw new UnsupportedOperationException();
        }
        return result;
    }

    public final int getKeySize() {
        return this.keySize_;
    }

}
