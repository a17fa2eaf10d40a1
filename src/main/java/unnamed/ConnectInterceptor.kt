/*
 * Interceptor that opens a connection for the call and passes the resulting exchange down the
 * chain. Under the call's lock it checks that the call is open and has not started. It then plans
 * and connects through the connection pool and records any failure there. Finally it stores the
 * exchange on the call and marks the call started.
 */
package unnamed

import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

object ConnectInterceptor : Interceptor {
  override fun intercept(chain: Interceptor.Chain): Response {
    val call = chain.call

    synchronized(call) {
      check(call.isOpen) { "released" }
      check(!call.requestStarted)
      check(!call.connectStarted)
    }
    val connectionPool = call.connectionPool!!
    val client = call.client

    // Plan and open a connection for this request.
    val connectResult: ConnectResult
    try {
      val connectPlan = connectionPool.newPlan(
          chain.connectTimeout,
          chain.readTimeout,
          chain.writeTimeout,
          client.retryOnFailure,
          client.farmsConnectionManager,
          chain.request.method != "GET"
      )
      connectResult = connectPlan.connect(client, chain)
    } catch (e: RouteException) {
      connectionPool.trackFailure(e.lastConnectException)
      throw e
    } catch (e: IOException) {
      connectionPool.trackFailure(e)
      // Plain I/O failures are wrapped, so both failure kinds leave this block as a
      // RouteException.
      throw RouteException(e)
    }
    val codec = HttpExchange(call, call.eventListener, connectionPool, connectResult)
    call.codec = codec
    call.activeCodec = codec

    synchronized(call) {
      call.connectStarted = true
      call.requestStarted = true
    }
    // A cancel that arrives during connect is caught here, before the request goes on.
    if (call.isCanceled) throw IOException("Canceled")

    // The next interceptor is now responsible.
    return chain.copy(exchange = codec).proceed(chain.request)
  }
}
