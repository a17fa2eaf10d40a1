/*
 * Lets Retrofit service methods return Call<Result2<T>> by giving such types to
 * DeferredCallAdapter with T and the HTTP logger.
 */
package unnamed

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit

/**
 * Supplies adapters for `Call<Result2<T>>` return types.
 */
class ResultCallAdapterFactory(
    private val httpLogger: HttpLogger,
) : CallAdapter.Factory() {

    override fun get(
        returnType: Type,
        annotations: Array<Annotation>,
        retrofit: Retrofit,
    ): CallAdapter<*, *>? {
        // Returning null tells Retrofit this factory does not handle the type, so Retrofit asks
        // the next factory.
        if (getRawType(returnType) != Call::class.java) {
            return null
        }

        if (returnType !is ParameterizedType) {
            return null
        }

        val upperBoundType = getParameterUpperBound(0, returnType)
        if (getRawType(upperBoundType) != Result2::class.java) {
            return null
        }

        // A raw Result2 has no type argument, so the body type falls back to Void; for
        // Call<Result2<User>> it is User.
        val resultType = if (upperBoundType is ParameterizedType) {
            getParameterUpperBound(0, upperBoundType)
        } else {
            Void::class.java
        }
        return DeferredCallAdapter(resultType, httpLogger)
    }
}
