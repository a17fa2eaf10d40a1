/*
 * Operations for one HTTP exchange using OkHttp types: write the request headers and body, flush
 * and finish the request, read the response headers, open the body source, read the trailers, and
 * cancel. reportedContentLength gives a long length for a response.
 */
package unnamed;

import java.io.IOException;

import okhttp3.Headers;
import okhttp3.Response;
import okio.Sink;
import okio.Source;
import org.jetbrains.annotations.NotNull;

public interface ResponseExchange {
    long reportedContentLength(@NotNull Response response);

    void writeRequestHeaders(@NotNull okhttp3.Request request) throws IOException;

    @NotNull
    Sink createRequestBody(@NotNull okhttp3.Request request, long contentLength);

    void flushRequest();

    void finishRequest();

    @NotNull
    Source openResponseBody(@NotNull Response  response);

    @NotNull
    Headers trailers();

    Response.Builder readResponseHeaders(boolean expectContinue) throws IOException;

    void cancel();
}
