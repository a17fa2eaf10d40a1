package unnamed;

import org.jetbrains.annotations.NotNull;

/**
 * Gate with a fixed answer. isEnabled and fits both return value and ignore the context.
 */
public final class ConstantPredicate implements InputGate {

    public final boolean value;

    public ConstantPredicate(boolean value) {
        this.value = value;
    }


    @Override
    public final boolean isEnabled() {
        return this.value;
    }


    @Override
    public final boolean fits(@NotNull Size2 context) {
        return this.value;
    }
}
