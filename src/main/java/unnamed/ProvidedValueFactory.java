package unnamed;

/**
 * Returns a new ProvidedValue on each get call. Holder keeps one shared factory.
 */
public final class ProvidedValueFactory implements Factory2 {
    @Override
    public final Object get() {
        return new ProvidedValue();
    }

    public static final class Holder {
        public static final ProvidedValueFactory INSTANCE = new ProvidedValueFactory();
    }
}
