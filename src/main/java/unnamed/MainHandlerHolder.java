package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import org.jetbrains.annotations.NotNull;

public final class MainHandlerHolder {
    /**
     * Delegate built by lazy in LazyThreadSafetyMode.NONE around MainHandlerFactory.
     */
    @NotNull
    public static final Lazy mainHandler$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, MainHandlerFactory.INSTANCE);
}
