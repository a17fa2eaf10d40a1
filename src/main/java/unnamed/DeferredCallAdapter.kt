package unnamed

import java.lang.reflect.Type
import retrofit2.Call
import retrofit2.CallAdapter

/**
 * Adapts a `Call` to `Call<Result2<…>>` for the body type [responseType]: responses and failures
 * reach the caller as a Result2 (see ErrorMappingCall).
 */
class DeferredCallAdapter(
    private val responseType: Type,
    private val logger: HttpLogger?,
) : CallAdapter<Any?, Call<Result2<Any?>>> {

    override fun responseType(): Type = responseType

    override fun adapt(call: Call<Any?>): Call<Result2<Any?>> = ErrorMappingCall(call, logger)
}
