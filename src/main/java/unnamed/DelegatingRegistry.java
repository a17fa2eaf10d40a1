/*
 * Wraps a SaveableStateRegistry and forwards save, restore and provider-registration calls to it
 * unchanged. It also holds a clear callback handed in at construction.
 */
package unnamed;

import java.util.List;
import java.util.Map;

import androidx.compose.runtime.saveable.SaveableStateRegistry;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

/**
 * Every SaveableStateRegistry call is forwarded unchanged to delegate.
 */
public final class DelegatingRegistry implements SaveableStateRegistry {
    public final SaveableStateRegistry delegate;
    @NotNull
    public final Function0<Unit> clearAction;

    /**
     * The concrete registry (from SaveableStateRegistry(...)) is stored only through the
     * SaveableStateRegistry interface.
     */
    public DelegatingRegistry(@NotNull SaveableStateRegistry defaultRegistry, @NotNull ClearKeyAction clearKeyAction) {
        // ClearKeyAction is assigned to a Function0<Unit> field, so it must be a Function0<Unit>
        // subtype.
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
        // The map comes straight from the delegate, so providers registered through this wrapper
        // are included in it.
        return this.delegate.performSave();
    }

    @Override
    @NotNull
    public final SaveableStateRegistry.Entry registerProvider(@NotNull String key, @NotNull Function0<? extends Object> valueProvider) {
        // The returned Entry belongs to the delegate, so unregistering through it acts directly on
        // the delegate.
        return this.delegate.registerProvider(key, valueProvider);
    }
}
