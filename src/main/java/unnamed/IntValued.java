package unnamed;

/**
 * A constant that carries a fixed int value.
 */
public interface IntValued {
    int getValue();
}
