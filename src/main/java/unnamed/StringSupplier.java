package unnamed;

/**
 * Represents a supplier of string results.
 * <p>
 * This is a functional interface whose functional method is {@link #get()}.
 */

public interface StringSupplier {
    /**
     * Takes no arguments; the interface sets no rule about null or repeated results.
     */
    String get();
}
