package unnamed;

/**
 * Subclasses answer two questions per TypeToken: whether it is supported, and its descriptors.
 */
public abstract class AbstractCodecProvider extends CallbackStatusHandler {
    public abstract boolean isSupported(TypeToken<?> typeToken);

    public abstract MissingDependency[] createDescriptors(TypeToken<?> typeToken);

    public AbstractCodecProvider(int i) {
        super(i);
    }
}
