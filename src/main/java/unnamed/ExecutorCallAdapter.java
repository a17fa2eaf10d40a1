/*
 * Adapts a network call for a fixed response type. When a callback executor is set, the call is
 * wrapped so its callbacks run on that executor; with a null executor the call is returned
 * unchanged.
 */
package unnamed;

import java.lang.reflect.Type;
import java.util.concurrent.Executor;

public final class ExecutorCallAdapter implements CallAdapter<Object, Call<?>> {
    public final Executor callbackExecutor;
    public final Type responseType;

    public ExecutorCallAdapter(Type responseType, Executor callbackExecutor) {
        this.responseType = responseType;
        this.callbackExecutor = callbackExecutor;
    }

    @Override
    public final Type responseType() {
        return this.responseType;
    }

    @Override
    public final Object adapt(NetworkCall call) {
        Executor executor = this.callbackExecutor;
        return executor == null ? call : new ExecutorCallAdapterFactory.ExecutorCallbackCall<>(executor, call);
    }
}
