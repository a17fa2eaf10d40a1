/*
 * Holds a static LazyState of SizeMeasurer whose factory is Factory.INSTANCE.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

public final class StateHolder5
{
    @NotNull
    public static final LazyState<SizeMeasurer> cache = new LazyState<>(Factory.INSTANCE);

    public static final class Factory extends Lambda implements Function0
    {
        public static final Factory INSTANCE = new Factory(0);

        public Factory(int arity1)
        {
            super(arity1);
        }

        /**
         * Returns a fresh DefaultSizeMeasurer on every call; any sharing depends on how cache uses
         * the factory.
         */
        public final Object invoke()
        {
            return new DefaultSizeMeasurer();
        }
    }
}
