/*
 * Base main-thread coroutine dispatcher that hands timeouts to a default delay and names itself in
 * toString. toString reports Dispatchers.Main when this is the loaded main dispatcher,
 * Dispatchers.Main.immediate when it is that dispatcher's immediate variant, and otherwise the
 * class name followed by a hex address.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;

import org.jetbrains.annotations.NotNull;

public abstract class MainDispatcher extends CoroutineDispatcher implements DelayProvider {

    // Variant of this dispatcher that is reported as "Dispatchers.Main.immediate".
    @NotNull
    public abstract MainDispatcher getImmediate();

    @Override
    @NotNull
    public DisposableTask scheduleTimeout(long timeMillis, @NotNull Runnable block, @NotNull CoroutineContext context) {
        // Timeouts do not run on this dispatcher; they go to the shared default delay.
        return DefaultDelay.DELAY.scheduleTimeout(timeMillis, block, context);
    }

    @Override
    @NotNull
    public String toString() {
        DefaultScheduler scheduler = DispatcherDefaults.DEFAULT;
        Object main = MainDispatcherLoader.instance;
        String name;
        if (this == main) {
            name = "Dispatchers.Main";
        } else {
            MainDispatcher immediate = null;
            try {
                immediate = main instanceof MainDispatcher ? ((MainDispatcher) main).getImmediate() : null;
            } catch (UnsupportedOperationException e) {}
            if (this == immediate) {
                name = "Dispatchers.Main.immediate";
            } else {
                name = null;
            }
        }
        // Example: an unnamed subclass prints as its simple name, an at sign and its hex address.
        return name == null ? getClass().getSimpleName() + "@" + DebugStrings.hexAddress(this) : name;
    }
}
