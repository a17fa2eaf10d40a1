/*
 * A flow collector that ignores every value and returns Unit at once without suspending, shared as
 * INSTANCE.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

import org.jetbrains.annotations.NotNull;

public final class NoOpCollector implements FlowCollector<Object>
{
    @NotNull
    public static final NoOpCollector INSTANCE = new NoOpCollector();

    @Override
    public final Object emit(Object value, @NotNull Continuation<? super Unit> continuation)
    {
        return Unit.INSTANCE;
    }
}
