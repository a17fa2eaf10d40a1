/*
 * Decides retries for load failures. onFailure returns a fallback decision with a fixed duration
 * only for certain HTTP status codes. getRetryDelayMsec returns a delay that grows with the error
 * count up to five seconds, except for failure kinds that are not retried.
 */
package unnamed;

import java.io.FileNotFoundException;
import java.io.IOException;

public final class HttpRetryPolicy implements RetryPolicy {
    public HttpRetryPolicy() {}

    @Override
    public final RetryPolicy.RetryDecision onFailure(RetryPolicy.RetryState retryState, RetryPolicy.FailureInfo failureInfo) {
        IOException exception = failureInfo.exception;
        if (exception instanceof HttpStatusException) {
            int i = ((HttpStatusException) exception).responseCode;
            // Only 403, 404, 410, 416, 500 and 503 lead to a decision; other codes and non-HTTP
            // errors give null.
            if (!(i == 403 || i == 404 || i == 410 || i == 416 || i == 500 || i == 503)) {
                return null;
            }
            // Type 1 is tried first, with 300000 ms (five minutes); type 2, with 60000 ms, is the
            // fallback.
            if (retryState.canRetry(1)) {
                return new RetryPolicy.RetryDecision(1, 300000L);
            }
            if (retryState.canRetry(2)) {
                return new RetryPolicy.RetryDecision(2, 60000L);
            }
            return null;
        }
        return null;
    }

    @Override
    public final long getRetryDelayMsec(RetryPolicy.FailureInfo failureInfo) {
        Throwable exception = failureInfo.exception;
        if ((exception instanceof ParseFailureException) || (exception instanceof FileNotFoundException) || (exception instanceof ExtractorIoException) || (exception instanceof LoadTaskRunner.UnexpectedLoadException)) {
            // Unset time: the failure is not retried.
            return -9223372036854775807L;
        }
        int i = DataSourceError.DEFAULT_REASON;
        while (exception != null) {
            // The whole cause chain is walked, so a wrapped DataSourceError with reason 2008 also
            // stops retries.
            if ((exception instanceof DataSourceError) && ((DataSourceError) exception).reason == 2008) {
                return -9223372036854775807L;
            }
            exception = exception.getCause();
        }
        // Adds one second per earlier error: errorCount 1 gives 0 ms, 3 gives 2000 ms, and 6 or
        // more gives the 5000 ms cap.
        return (long) Math.min((failureInfo.errorCount - 1) * 1000, 5000);
    }

    @Override
    public final int getMinimumLoadableRetryCount(int i) {
        // An argument of 7 needs six retries; any other value needs three.
        return i == 7 ? 6 : 3;
    }

    public HttpRetryPolicy(int i) {}
}
