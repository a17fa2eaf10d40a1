/*
 * Global atomic reference to the current ViewBehaviorFactory, initialized with the factory's
 * shared Holder instance.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

import org.jetbrains.annotations.NotNull;

public final class StateHolder7 {
    @NotNull
    public static final AtomicReference<ViewBehaviorFactory> FACTORY_REF = new AtomicReference<>(ViewBehaviorFactory.Holder.INSTANCE);
}
