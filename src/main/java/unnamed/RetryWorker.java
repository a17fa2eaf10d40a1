/*
 * Closable worker contract: execute a request, attempt with a response, each taking a resume
 * handle, and expose a retry policy.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public interface RetryWorker<T> extends Closeable2 {


    Object attempt(@NotNull ResponseData responseData, @NotNull ResumeHandle continuation);

    Object execute(@NotNull RequestData getRequestData, @NotNull ResumeHandle continuation);

    @NotNull
    RetryPolicy2 getRetryPolicy();
}
