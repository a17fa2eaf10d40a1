package unnamed

import com.datadog.android.okhttp.trace.TracedRequestListener
import io.opentracing.Span
import okhttp3.Request
import okhttp3.Response

/**
 * Leaves every traced request's span as it is.
 */
class NoOpTracedRequestListener : TracedRequestListener {
    override fun onRequestIntercepted(request: Request, span: Span, response: Response?, throwable: Throwable?) {
    }
}
