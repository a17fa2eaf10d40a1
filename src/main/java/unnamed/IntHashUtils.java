package unnamed;

/**
 * One step of a generated hashCode: adds the value's hash to the running hash, then multiplies.
 */
public final class IntHashUtils {
    private IntHashUtils() {
    }

    public static int combine(int value, int hash, int multiplier) {
        return (hash + Integer.hashCode(value)) * multiplier;
    }
}
