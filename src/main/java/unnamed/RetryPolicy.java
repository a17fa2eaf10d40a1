/*
 * Decides separately whether a call should retry after an exception or after a response.
 */
package unnamed;

public interface RetryPolicy {
    boolean shouldRetryOnException(Exception exception);

    boolean shouldRetryOnResponse(ApiResponse response);
}
