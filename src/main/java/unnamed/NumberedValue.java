package unnamed;

/**
 * A value that carries a fixed number of its own.
 */
public interface NumberedValue {
    int getNumber();
}
