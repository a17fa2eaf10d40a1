/*
 * Deferred factory for ScopedWorker. Each invoke creates a new worker from the owner's current
 * scope, the stored block and the stored argument. The scope is read at invoke time rather than at
 * construction, so the worker gets whatever scope the owner holds when the factory runs.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ScopedWorkerFactory extends Lambda implements Function0 {
    public final WorkerScopeOwner owner;
    public final Function2<MapWrapper, Object, Unit> block;
    public final Object argument;

    public ScopedWorkerFactory(WorkerScopeOwner owner, Function2<? super MapWrapper, Object, Unit> block, Object argument) {
        super(0);
        this.owner = owner;
        this.block = (Function2<MapWrapper, Object, Unit>) block;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        return new ScopedWorker<>(this.owner.scope, this.block, this.argument);
    }
}
