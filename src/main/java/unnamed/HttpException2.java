/*
 * Unchecked exception for HTTP failures, built either from an OkHttp response or from a message
 * and cause.
 */
package unnamed;

import okhttp3.Response;
import org.jetbrains.annotations.NotNull;

public final class HttpException2 extends RuntimeException {
    public HttpException2(@NotNull Response httpResponse) {
        // A 404 response with message Not Found gives "HTTP 404: Not Found".
        super("HTTP " + httpResponse.code() + ": " + httpResponse.message());
    }

    public HttpException2(String str, Throwable th) {
        super(str, th);
    }
}
