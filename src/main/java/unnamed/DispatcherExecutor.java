/*
 * Adapts a HandlerFacade to Executor, so each runnable given to execute is handed on to the
 * dispatcher's post method.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class DispatcherExecutor implements Executor {

    public final HandlerFacade dispatcher;

    public DispatcherExecutor(HandlerFacade dispatcher) {
        this.dispatcher = dispatcher;
    }

    @Override
    public final void execute(Runnable runnable) {
        this.dispatcher.post(runnable);
    }
}
