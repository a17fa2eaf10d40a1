/*
 * Supplies the main coroutine dispatcher through TypedStateHolder.get, which delegates to a static
 * method that callers can also use directly.
 */
package unnamed;

import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;

public final class SchedulerProvider implements TypedStateHolder<CoroutineDispatcher> {
    @Override
    public CoroutineDispatcher get() {
        return provideMainDispatcher();
    }

    public static MainCoroutineDispatcher provideMainDispatcher() {
        // The default scheduler is read here but not used.
        CoroutineDispatcher defaultScheduler = Dispatchers.getDefault();
        MainCoroutineDispatcher dispatcher = Dispatchers.getMain();
        // Dagger's check throws NullPointerException instead of passing on a null, so both get and
        // provideMainDispatcher return either a dispatcher or throw.
        Preconditions.checkNotNullFromProvides(dispatcher);
        return dispatcher;
    }
}
