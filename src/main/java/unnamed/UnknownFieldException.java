/*
 * Input error thrown for a field index with no known field, carrying that index in its message.
 */
package unnamed;

public final class UnknownFieldException extends IllegalInputException {
    public UnknownFieldException(int index) {
        super("An unknown field for index " + index);
    }
}
