package unnamed;

import java.io.IOException;

import org.jetbrains.annotations.NotNull;

/**
 * Steps of one HTTP exchange; writing request headers and reading response headers may throw
 * IOException.
 */
public interface ResponseExchange {
    long reportedContentLength(@NotNull Request response);

    void writeRequestHeaders(@NotNull CacheRequest request) throws IOException;

    @NotNull
    BufferedSource createRequestBody(@NotNull CacheRequest request, long contentLength);

    void flushRequest();

    void finishRequest();

    @NotNull
    ExchangeBody openResponseBody(@NotNull Request  response);

    @NotNull
    HeaderSet trailers();

    Request.Builder readResponseHeaders(boolean expectContinue) throws IOException;

    void cancel();
}
