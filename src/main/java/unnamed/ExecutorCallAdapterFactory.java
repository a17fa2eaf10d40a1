/*
 * Supplies call adapters only for return types whose raw type is Call, taking the response type
 * from the first type argument. Each adapter gets the factory's callback executor, unless the
 * method annotations include MethodMarker2, in which case it gets null and calls stay unwrapped.
 * The nested wrapper forwards each Call operation to its delegate and reposts enqueue results
 * through the executor.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.concurrent.Executor;

public final class ExecutorCallAdapterFactory extends CallAdapter.Factory {
    public final Executor callbackExecutor;

    public ExecutorCallAdapterFactory(CallbackExecutor executor) {
        this.callbackExecutor = executor;
    }

    @Override
    public final CallAdapter<?, ?> get(Type type, Annotation[] annotationArr, RetrofitLike retrofitLike) {
        if (TypeUtils.getRawType(type) != Call.class) {
            // Return types whose raw type is not Call are declined with null.
            return null;
        }
        if (type instanceof ParameterizedType) {
            // For Call<? extends Foo> the upper bound Foo is taken, so both accepted forms give
            // Foo as the response type.
            Type responseType = TypeUtils.getParameterUpperBound(0, (ParameterizedType) type);
            Executor executor = TypeUtils.hasAnnotation(annotationArr, MethodMarker2.class) ? null : this.callbackExecutor;
            return new ExecutorCallAdapter(responseType, executor);
        }
        // A raw Call has no type argument to supply a response type, so it is rejected.
        throw new IllegalArgumentException("Call return type must be parameterized as Call<Foo> or Call<? extends Foo>");
    }

    public static final class ExecutorCallbackCall<T> implements Call<T> {
        public final Executor callbackExecutor;
        public final Call<T> delegate;

        public ExecutorCallbackCall(Executor executor, Call<T> call) {
            this.callbackExecutor = executor;
            this.delegate = call;
        }

        @Override
        public final void enqueue(final Callback<T> callback) {
            // Results of the delegate are handed over to the callback executor.
            this.delegate.enqueue(new Callback<T>() {
                @Override
                public final void onResponse(Call<T> call, Response<T> response) {
                    // Inside the anonymous callback, this refers to that callback, not to the
                    // wrapper, so the callback is what both dispatch tasks receive first.
                    ExecutorCallbackCall.this.callbackExecutor.execute(new ResponseDispatch(this, callback, response, 0));
                }

                @Override
                public final void onFailure(Call<T> call, Throwable th) {
                    ExecutorCallbackCall.this.callbackExecutor.execute(new FailureDispatch(this, callback, th));
                }
            });
        }

        @Override
        public final void cancel() {
            this.delegate.cancel();
        }

        @Override
        public final Call<T> clone() {
            // The copy keeps the same executor and wraps a clone of the delegate, so the two
            // wrappers share no delegate.
            return new ExecutorCallbackCall<>(this.callbackExecutor, this.delegate.clone());
        }

        @Override
        public final boolean isCanceled() {
            return this.delegate.isCanceled();
        }

        @Override
        public final HttpRequest request() {
            return this.delegate.request();
        }
    }
}
