package unnamed;

/**
 * get always throws IllegalStateException, so this fits only places where no value should ever be
 * read.
 */
public final class UnavailableValue implements ValueProvider {
    @Override
    public final Object get() {
        throw new IllegalStateException();
    }
}
