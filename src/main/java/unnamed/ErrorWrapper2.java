/*
 * A subclass of ErrorWrapper that adds nothing: its two constructors forward a message with either
 * a status code or a cause.
 */
package unnamed;

public class ErrorWrapper2 extends ErrorWrapper {

    public ErrorWrapper2(String message, int statusCode) {
        super(message, statusCode);
    }

    public ErrorWrapper2(String message, Throwable throwable) {
        super(message, throwable);
    }

}
