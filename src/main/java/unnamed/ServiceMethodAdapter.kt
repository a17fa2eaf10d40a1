/*
 * Turns a service method invocation into a call. invoke wraps the request factory, receiver,
 * arguments, call factory and response converter in a RequestArgs and hands it to invokeCall.
 * DefaultAdapter returns whatever its call adapter produces. BodyCallAdapter and
 * SuspendCallAdapter serve suspending methods: they take the continuation from the last argument,
 * then either await the adapted call through KotlinCallHelpers or enqueue it with a callback that
 * resumes a cancellable continuation.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.intercepted
import kotlinx.coroutines.CancellableContinuationImpl
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Converter

abstract class ServiceMethodAdapter<ResponseT, ReturnT>(
    val requestFactory: RequestFactory,
    val callFactory: RequestCall.Factory,
    val responseConverter: Converter<ResponseBody, ResponseT>
) : ServiceMethod<ReturnT>() {
    final override fun invoke(instance: Any?, args: Array<Any?>): ReturnT? {
        // The raw argument array is passed as well as RequestArgs because the suspending adapters
        // read the continuation from it.
        return this.invokeCall(RequestArgs(this.requestFactory, instance, args, this.callFactory, this.responseConverter), args) as ReturnT?
    }

    abstract fun invokeCall(
        args: RequestArgs,
        argValues: Array<Any?>
    ): Any?

    class BodyCallAdapter<ResponseT>(
        requestFactory: RequestFactory,
        callFactory: RequestCall.Factory,
        responseConverter: Converter<ResponseBody, ResponseT>,
        val callAdapter: CallAdapter<ResponseT, Call<ResponseT>>,
        val isNullableBody: Boolean
    ) : ServiceMethodAdapter<ResponseT, Any?>(requestFactory, callFactory, responseConverter) {
        val isUnitBody = false
        override fun invokeCall(args: RequestArgs, argValues: Array<Any?>): Any? {
            val adapted = this.callAdapter.adapt(args)
            // The continuation of the suspending service method is passed as the last argument.
            val continuation = argValues[argValues.size - 1] as Continuation<Any?>
            try {
                // A nullable body selects awaitNullable, with the call cast to Call<Unit?>;
                // otherwise await is used.
                if (this.isNullableBody) {
                    return KotlinCallHelpers.awaitNullable(adapted as Call<Unit?>, continuation)
                }
                if (this.isUnitBody) {
                    return KotlinCallHelpers.awaitNullable(adapted, continuation)
                }
                return KotlinCallHelpers.await(adapted, continuation)
            } catch (e: VirtualMachineError) {
                throw e
            } catch (e: ThreadDeath) {
                throw e
            } catch (e: LinkageError) {
                throw e
            } catch (e: Throwable) {
                KotlinCallHelpers.suspendAndThrow(e, continuation)
                return COROUTINE_SUSPENDED
            }
        }
    }

    class SuspendCallAdapter<ResponseT>(
        requestFactory: RequestFactory,
        callFactory: RequestCall.Factory,
        responseConverter: Converter<ResponseBody, ResponseT>,
        val callAdapter: CallAdapter<ResponseT, Call<ResponseT>>
    ) : ServiceMethodAdapter<ResponseT, Any?>(requestFactory, callFactory, responseConverter) {
        override fun invokeCall(args: RequestArgs, argValues: Array<Any?>): Any? {
            val adapted = this.callAdapter.adapt(args)
            val continuation = argValues[argValues.size - 1] as Continuation<Any?>
            try {
                // The intercepted continuation is wrapped, made cancellable, and given a
                // cancellation handler before the call is enqueued, so cancelling the coroutine
                // cancels the call.
                val cancellable = CancellableContinuationImpl<Any?>(continuation.intercepted(), 1)
                cancellable.initCancellability()
                cancellable.invokeOnCancellation { adapted.cancel() }
                adapted.enqueue(ContinuationCallback(cancellable))
                // getResult returns COROUTINE_SUSPENDED while the callback has not yet resumed the
                // continuation, or the outcome if it already has.
                return cancellable.getResult()
            } catch (e: Exception) {
                KotlinCallHelpers.suspendAndThrow(e, continuation)
                return COROUTINE_SUSPENDED
            }
        }
    }

    class DefaultAdapter<ResponseT, ReturnT>(
        requestFactory: RequestFactory,
        callFactory: RequestCall.Factory,
        responseConverter: Converter<ResponseBody, ResponseT>,
        val callAdapter: CallAdapter<ResponseT, ReturnT>
    ) : ServiceMethodAdapter<ResponseT, ReturnT>(requestFactory, callFactory, responseConverter) {
        override fun invokeCall(args: RequestArgs, argValues: Array<Any?>): Any? {
            // No continuation is involved, and the adapted value becomes the method's return
            // value.
            return callAdapter.adapt(args)
        }
    }
}
