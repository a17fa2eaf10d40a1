package unnamed;

/**
 * Checked exception that carries only a message.
 */
public final class ValidationException extends Exception {

    public ValidationException(String str) {
        super(str);
    }
}
