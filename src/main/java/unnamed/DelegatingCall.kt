/*
 * Presents a Retrofit Call of one type as a Call of another. Request, timeout, executed and cancel
 * state pass to the wrapped call, and subclasses supply cloning and asynchronous enqueue.
 * Synchronous execute always throws NotImplementedError.
 */
package unnamed

import okhttp3.Request
import okio.Timeout
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

abstract class DelegatingCall<In, Out>(protected val proxy: Call<In>) : Call<Out> {

    override fun clone(): Call<Out> = copyCall()

    override fun request(): Request = proxy.request()

    abstract fun copyCall(): Call<Out>

    override fun enqueue(callback: Callback<Out>) {
        doEnqueue(callback)
    }

    abstract fun doEnqueue(callback: Callback<Out>)

    override fun execute(): Response<Out> = throw NotImplementedError()

    override fun isExecuted(): Boolean = proxy.isExecuted

    override fun timeout(): Timeout = proxy.timeout()

    override fun isCanceled(): Boolean = proxy.isCanceled

    override fun cancel() {
        proxy.cancel()
    }
}
