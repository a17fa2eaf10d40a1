/*
 * Wraps a Retrofit call so its result reaches the caller as a successful Response holding a
 * Result2: a usable body becomes Success, while HTTP errors and transport failures become Failure.
 * doEnqueue hands the caller's callback to the inner Callback, which converts each outcome and
 * reports it through onResponse. copyCall clones the underlying call and keeps the same Json and
 * type.
 */
package unnamed

import java.io.IOException
import java.lang.reflect.Type
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlinx.serialization.json.Json
import se.elnefen.network.json.api.models.Errors
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.ResponseBody
import okhttp3.ResponseBody.Companion.toResponseBody
import retrofit2.Call
import retrofit2.Callback as RequestCallback
import retrofit2.HttpException
import retrofit2.Response

internal class JsonCall<T>(
    proxy: Call<T>,
    private val json: Json,
    private val type: Type
) : DelegatingCall<T, Result2<T>>(proxy) {

    override fun doEnqueue(callback: RequestCallback<Result2<T>>) =
        proxy.enqueue(Callback(this, callback))

    override fun copyCall(): Call<Result2<T>> =
        JsonCall(proxy.clone(), json, type)

    internal inner class Callback<U>(
        val resultCall: JsonCall<U>,
        private val callback: RequestCallback<Result2<U>>
    ) : RequestCallback<U> {

        override fun onResponse(call: Call<U>, response: Response<U>) {
            val result: Result2<U> = if (response.isSuccessful) {
                // When the declared type is Unit, the body is never read and Success(Unit) is
                // returned, so an empty body on such an endpoint still succeeds.
                if (type == Unit::class.java) {
                    Result2.Success(Unit as U)
                } else {
                    val body: U? = response.body()
                    // A null body for a non-Unit type is reported as a Failure carrying an
                    // HttpException for the response.
                    if (body == null) {
                        Result2.Failure("Body is not of type T", HttpException(response))
                    } else {
                        Result2.Success(body)
                    }
                }
            } else {
                val httpResponse = response.raw()
                // A 401 is logged only at debug level as an expired token; every other error code
                // is logged as an error with the request and raw response.
                if (httpResponse.code != 401) {
                    Logger.error("HTTP Call failed %s %s", call.request().toString(), httpResponse.toString())
                } else {
                    Logger.debug("Token expired")
                }
                require(!httpResponse.isSuccessful) { "Cannot parse errors from a successful response" }
                var error: Throwable
                try {
                    // A missing error body is replaced by an empty JSON body so that decoding
                    // still runs.
                    val body: ResponseBody = response.errorBody()
                        ?: "".toResponseBody("application/json".toMediaTypeOrNull())
                    // The decoded Errors object becomes the Failure's Throwable, with an
                    // HttpException as its cause; decode or read errors caught below take its
                    // place.
                    error = json.decodeFromString(Errors.serializer(), body.string())
                        .apply { initCause(HttpException(response)) }
                } catch (yj: IllegalInputException) {
                    error = yj
                } catch (e: IOException) {
                    error = e
                }
                Result2.Failure("HTTP call failed", error)
            }
            callback.onResponse(
                resultCall,
                Response.success(result)
            )
        }

        override fun onFailure(call: Call<U>, t: Throwable) {
            // Unknown-host and timeout failures skip the warning log, but both paths report
            // through onResponse as a successful Response holding Failure, never through
            // onFailure.
            if (t !is UnknownHostException && t !is SocketTimeoutException)
                Logger.warning(t, "HTTP Call failed")
            callback.onResponse(
                resultCall,
                Response.success(Result2.Failure("HTTP Call failed", t))
            )
        }

    }

}
