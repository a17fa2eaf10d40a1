package unnamed;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

/**
 * Every StateRegistry call is forwarded unchanged to delegate.
 */
public final class DelegatingRegistry implements StateRegistry {
    public final StateRegistry delegate;
    @NotNull
    public final Function0<Unit> clearAction;

    /**
     * The concrete DefaultStateRegistry is stored only through the StateRegistry interface.
     */
    public DelegatingRegistry(@NotNull DefaultStateRegistry defaultRegistry, @NotNull ClearKeyAction clearKeyAction) {
        this.clearAction = clearKeyAction;
        this.delegate = defaultRegistry;
    }

    @Override
    public final boolean canBeSaved(@NotNull Object value) {
        return this.delegate.canBeSaved(value);
    }

    @Override
    public final Object consumeRestored(@NotNull String key) {
        return this.delegate.consumeRestored(key);
    }

    @Override
    @NotNull
    public final Map<String, List<Object>> performSave() {
        return this.delegate.performSave();
    }

    @Override
    @NotNull
    public final StateRegistry.Entry registerProvider(@NotNull String key, @NotNull Function0<? extends Object> valueProvider) {
        // The returned entry comes from the delegate, so unregistering it acts on the delegate's
        // registry.
        return this.delegate.registerProvider(key, valueProvider);
    }
}
