/*
 * Deferred factory that captures a WorkerFactory, config, id, dispatcher and scope. On every
 * invoke it builds a new UpdateScope from exactly those five values in the same order, so
 * construction waits until the lambda is called.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class WorkerFactoryAction extends Lambda implements Function0 {
    public final WorkerFactory factory;
    public final WorkerConfig config;
    public final String id;
    public final TaskDispatcher dispatcher;
    public final TaskScope scope;

    public WorkerFactoryAction(WorkerFactory factory, WorkerConfig config, String id, TaskDispatcher dispatcher, TaskScope scope) {
        super(0);
        this.factory = factory;
        this.config = config;
        this.id = id;
        this.dispatcher = dispatcher;
        this.scope = scope;
    }

    @Override
    public final Object invoke() {
        return new UpdateScope(this.factory, this.config, this.id, this.dispatcher, this.scope);
    }
}
