package unnamed;

import org.jetbrains.annotations.NotNull;

public final class HttpException2 extends RuntimeException {
    public HttpException2(@NotNull HttpResponse httpResponse) {
        // Message reads "HTTP <code>: <message>", for example "HTTP 404: Not Found".
        super("HTTP " + httpResponse.statusCode + ": " + httpResponse.message);
    }

    public HttpException2(String str, Throwable th) {
        super(str, th);
    }
}
