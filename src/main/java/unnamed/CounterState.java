package unnamed;

import org.jetbrains.annotations.NotNull;

public final class CounterState implements AnimatedVisibilityScope {

    @NotNull
    public final ColorState size = MapUtils2.createMutableState(new IntSize(0L), EqualityPolicy.INSTANCE);
}
