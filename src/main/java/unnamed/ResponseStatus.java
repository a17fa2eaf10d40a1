/*
 * Response outcomes, each labelled with its matching HTTP status code.
 */
package unnamed;

public enum ResponseStatus {
    SUCCESS(200),
    BAD_REQUEST(400),
    TIMEOUT(408),
    PAYLOAD_TOO_LARGE(413),
    TOO_MANY_REQUESTS(429),
    FAILED(500);

    private ResponseStatus(int i) {
    }
}
