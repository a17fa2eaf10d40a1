/*
 * Wraps a Retrofit call so every outcome reaches the caller as a successful Response holding a
 * Result2. Callback turns HTTP error statuses into a ServerError or HttpException, and transport
 * failures into their original throwable, both inside Result2.Failure, logging along the way;
 * copyCall rewraps a clone of the inner call with the same logger.
 */
package unnamed

import android.util.Log
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import retrofit2.Call
import retrofit2.HttpException
import retrofit2.Response
import se.elnefen.core.network.retrofit.adapter.ErrorWrapper
import se.elnefen.network.json.api.models.json

class ErrorMappingCall<T>(proxy: Call<T>, private val logger: HttpLogger?) :
    DelegatingCall<T, Result2<T>>(proxy) {

  class Callback<T>(
    private val proxy: ErrorMappingCall<T>,
    private val callback: retrofit2.Callback<Result2<T>>,
    private val logger: HttpLogger?
  ) : retrofit2.Callback<T> {

    override fun onResponse(call: Call<T>, response: Response<T>) {
      val status: Result2<T> =
        when {
          response.isSuccessful ->
            Result2.Success(response.body() as T)
          else -> {
            val url = call.request().url.toString()
            // The error body is read once here, and the text is reused for both the log line and
            // the parse below; a missing body becomes an empty string.
            val body = response.errorBody()?.string() ?: ""
            when (val code = response.code()) {
              401 -> logger?.log(Log.DEBUG, "Token expired", null, call)
              else -> logger?.log(Log.ERROR, "Http error for url: $url code: $code body: $body", null, call, response)
            }
            // For example, a 404 is logged at error level and becomes an HttpException, while a
            // 401 is logged only at debug level and is still parsed into a ServerError.
            val throwable =
              when (response.code()) {
                in handledErrorCodes ->
                  try {
                    val error = json.decodeFromString(ErrorWrapper.serializer(), body).error
                    ServerError(
                      error.message ?: "Network error",
                      error.code ?: "unknown",
                      error.details,
                      response.code(),
                    )
                  } catch (e: Throwable) {
                    // Any parse failure, including an unreadable body, falls back to a generic
                    // ServerError that keeps the status code and carries the exception as its
                    // cause.
                    ServerError("Network error", "unknown", null, response.code(), e)
                  }
                else -> HttpException(response)
              }
            Result2.Failure("Network Error", throwable)
          }
        }
      // The outer callback receives the wrapper, not the inner call, and even failures arrive as
      // data inside a successful response.
      callback.onResponse(proxy, Response.success(status))
    }

    override fun onFailure(call: Call<T>, t: Throwable) {
      val url = call.request().url.toString()
      // Unknown host and timeout failures are not logged but still become Result2.Failure.
      when (t) {
        is IllegalInputException -> logger?.log(Log.ASSERT, "Failed to parse response from: $url", t, call)
        is UnknownHostException, is SocketTimeoutException -> {}
        else -> logger?.log(Log.ERROR, "Http error for url: $url", t, call)
      }
      val result: Result2<T> = Result2.Failure("Network error", t)
      callback.onResponse(proxy, Response.success(result))
    }
  }

  override fun doEnqueue(callback: retrofit2.Callback<Result2<T>>) {
    proxy.enqueue(Callback(this, callback, logger))
  }

  override fun copyCall(): Call<Result2<T>> {
    // A Retrofit call runs only once, so a copy needs a fresh clone of the inner call.
    return ErrorMappingCall(proxy.clone(), logger)
  }

  companion object {
    // Status codes whose error body is parsed as a structured server error
    val handledErrorCodes = setOf(400, 401, 403, 409, 429)
  }
}
