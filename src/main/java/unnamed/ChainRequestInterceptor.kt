/*
 * Last step of an OkHttp interceptor chain: it sends the request through chain.exchange and reads
 * the response back. Control runs through prepare, then an optional body write or a 100-continue
 * wait, then finishRequest, then the response headers, one extra read for informational codes,
 * attaching the body and final checks. A send failure already recorded on the exchange is held so
 * the response can still be read. If reading fails as well, the send failure is thrown with the
 * read failure suppressed.
 */
package unnamed

import java.io.IOException
import java.net.ProtocolException
import okhttp3.Interceptor
import okhttp3.Response

/**
 * forWebSocket only changes how a 101 response is handled: it gets EMPTY_BODY instead of an opened
 * body.
 */
class ChainRequestInterceptor(
  private val forWebSocket: Boolean,
) : Interceptor {
  @Throws(IOException::class)
  override fun intercept(chain: Interceptor.Chain): Response {
    val exchange = chain.exchange!!
    val connection = exchange.connectPlan
    val eventListener = exchange.listener
    val callExchange = exchange.callExchange
    val exchangeCodec = exchange.config
    val request = chain.request
    val requestBody = request.body
    // Taken before prepare, so sentRequestAtMillis covers the whole send, body included.
    val sentRequestMillis = System.currentTimeMillis()

    // Starts true and is cleared at the first responseHeadersStart call.
    var invokeStartEvent = true
    var responseBuilder: okhttp3.Response.Builder? = null
    var sendRequestException: IOException? = null
    try {
      exchange.prepare(request)

      // Methods that permit no body, or a null body, skip straight to exchangeDone and
      // finishRequest.
      if (RequestMethods.permitsRequestBody(request.method) && requestBody != null) {
        // With "Expect: 100-continue" the response headers are read before the body is sent.
        if ("100-continue".equals(request.header("Expect"), ignoreCase = true)) {
          try {
            // A flush failure is recorded with noteFailure before it is rethrown; the outer catch
            // only goes on when exchange.hasFailure is set.
            connection.flushRequest()
          } catch (e: IOException) {
            exchange.noteFailure(e)
            throw e
          }
          // A null builder sends control to the body write at 43. A non-null builder means a
          // response came without 100 Continue, so the body is never written.
          responseBuilder = exchange.readResponseHeaders(expectContinue = true)
          eventListener.responseHeadersStart(callExchange)
          invokeStartEvent = false
        }

        if (responseBuilder == null) {
          exchange.isDuplex = false
          val contentLength = requestBody.contentLength()
          // The raw sink from createRequestBody is wrapped with the declared contentLength and
          // then buffered. Closing it at 51 pushes out the buffered bytes.
          val bufferedRequestBody =
            exchange
              .RequestBodySink(connection.createRequestBody(request, contentLength), contentLength)
              .buffer()
          requestBody.writeTo(bufferedRequestBody)
          bufferedRequestBody.close()
        } else {
          callExchange.exchangeDone(exchange, true, false, null)
          // Only an exchange with no http2Connection bars its carrier from new exchanges after the
          // body was skipped.
          if (exchangeCodec.http2Connection == null) {
            connection.carrier.noNewExchanges()
          }
        }
      } else {
        callExchange.exchangeDone(exchange, true, false, null)
      }

      try {
        connection.finishRequest()
      } catch (e: IOException) {
        exchange.noteFailure(e)
        throw e
      }
    } catch (e: IOException) {
      // ConnectionClosedException is always rethrown, even when a failure was recorded.
      if (e is ConnectionClosedException) {
        throw e
      }
      // Only a failure already recorded on the exchange lets the response still be read.
      if (!exchange.hasFailure) {
        throw e
      }
      // Kept so that a failure while reading the response is reported behind this send error. If
      // reading succeeds, the response is returned and this error is dropped.
      sendRequestException = e
    }
    try {
      if (responseBuilder == null) {
        responseBuilder = exchange.readResponseHeaders(expectContinue = false)!!
        if (invokeStartEvent) {
          eventListener.responseHeadersStart(callExchange)
          invokeStartEvent = false
        }
      }
      var response: Response
      response =
        responseBuilder!!
          .request(request)
          .handshake(exchangeCodec.handshake)
          .sentRequestAtMillis(sentRequestMillis)
          .receivedResponseAtMillis(System.currentTimeMillis())
          .build()
      var code = response.code
      // Code 101 is left out here and handled below. For example, a 103 triggers exactly one more
      // header read, and the response from that read becomes the result.
      if (code == 100 || code in 102..199) {
        // Informational response other than 101: read the actual response once more.
        responseBuilder = exchange.readResponseHeaders(expectContinue = false)!!
        if (invokeStartEvent) {
          eventListener.responseHeadersStart(callExchange)
        }
        response =
          responseBuilder
            .request(request)
            .handshake(exchangeCodec.handshake)
            .sentRequestAtMillis(sentRequestMillis)
            .receivedResponseAtMillis(System.currentTimeMillis())
            .build()
        code = response.code
      }
      eventListener.responseHeadersEnd(callExchange, response)
      // Only a WebSocket call that receives 101 gets EMPTY_BODY. Every other response gets its
      // body from openResponseBody.
      response =
        if (forWebSocket && code == 101) {
          // Switching protocols: the response gets an empty body.

          response
            .newBuilder()
            .body(EMPTY_BODY)
            .build()
        } else {
          response
            .newBuilder()
            .body(exchange.openResponseBody(response))
            .build()
        }
      // Connection: close on either the request or the response stops the carrier from taking new
      // exchanges.
      if ("close".equals(response.request.header("Connection"), ignoreCase = true) ||
        "close".equals(response.header("Connection"), ignoreCase = true)
      ) {
        connection.carrier.noNewExchanges()
      }
      // A missing body or an unknown length (-1) passes. For example, a 204 whose body reports 12
      // bytes throws ProtocolException.
      if ((code == 204 || code == 205) && (response.body?.contentLength() ?: -1L) > 0) {
        throw ProtocolException("HTTP $code had non-zero Content-Length: ${response.body?.contentLength()}")
      }
      return response
    } catch (e: IOException) {
      // The read failure is attached to the send failure, so the first error stays the one thrown.
      if (sendRequestException != null) {
        sendRequestException.addSuppressed(e)
        throw sendRequestException
      }
      throw e
    }
  }
}
