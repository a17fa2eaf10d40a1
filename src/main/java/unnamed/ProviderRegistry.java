/*
 * A saveable-state registry that hands back values restored from an earlier save and collects new
 * ones from registered providers. Each key maps to a list: consumeRestored takes restored values
 * in order, registerProvider appends providers, and performSave merges the unconsumed restored
 * values with fresh provider output. Every non-null value saved must pass the validator, or saving
 * fails with IllegalStateException.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.text.CharsKt;

import org.jetbrains.annotations.NotNull;

public final class ProviderRegistry implements SaveableStateRegistry {

    @NotNull
    public final Function1<Object, Boolean> validator;

    /**
     * Key to its providers in registration order; unregister drops a key once its list becomes
     * empty.
     */
    @NotNull
    public final LinkedHashMap providers;

    /**
     * Key to the restored values not yet consumed; performSave keeps these for keys no provider
     * replaces.
     */
    @NotNull
    public final LinkedHashMap restoredValues;

    public ProviderRegistry(Map<String, ? extends List<? extends Object>> map, @NotNull Function1<Object, Boolean> canBeSaved) {
        this.validator = canBeSaved;
        this.restoredValues = map != null ? MapUtils.toMutableMap(map) : new LinkedHashMap();
        this.providers = new LinkedHashMap();
    }

    @Override // unnamed.SaveableStateRegistry
    public final boolean canBeSaved(@NotNull Object value) {
        return this.validator.invoke(value).booleanValue();
    }

    @Override // unnamed.SaveableStateRegistry
    public final Object consumeRestored(@NotNull String key) {
        Map restored = this.restoredValues;
        // The key is taken out first, so an empty list is dropped and yields null. For [a, b, c]
        // this returns a and leaves [b, c]; for [a] it returns a and the key is gone.
        List list = (List) restored.remove(key);
        if (list == null || list.isEmpty()) {
            return null;
        }
        if (list.size() > 1) {
            restored.put(key, list.subList(1, list.size()));
        }
        return list.get(0);
    }

    @Override // unnamed.SaveableStateRegistry
    @NotNull
    public final Map<String, List<Object>> performSave() {
        // Starts from the leftover restored values, so keys nobody re-registered survive another
        // save.
        Map saved = MapUtils.toMutableMap(this.restoredValues);
        for (Map.Entry entry : (Set<Map.Entry>) this.providers.entrySet()) {
            String key = (String) entry.getKey();
            List value = (List) entry.getValue();
            // A single provider that returns null writes nothing, which leaves any restored value
            // under the key in place.
            if (value.size() == 1) {
                Object invoke = ((Function0) value.get(0)).invoke();
                if (invoke != null) {
                    if (!canBeSaved(invoke)) {
                        String message = ErrorMessages.unsupportedValue(invoke);
                        throw new IllegalStateException(message.toString());
                    }
                    saved.put(key, ArrayUtils3.listOf(invoke));
                }
                continue;
            }
            int size = value.size();
            ArrayList values = new ArrayList(size);
            // With several providers every result is kept in order, nulls included, so positions
            // match the registration order.
            for (int index = 0; index < size; index++) {
                Object invoke = ((Function0) value.get(index)).invoke();
                if (invoke != null && !canBeSaved(invoke)) {
                    String message = ErrorMessages.unsupportedValue(invoke);
                    throw new IllegalStateException(message.toString());
                }
                values.add(invoke);
            }
            saved.put(key, values);
        }
        return saved;
    }

    @Override // unnamed.SaveableStateRegistry
    @NotNull
    public final SaveableStateRegistry.Entry registerProvider(@NotNull final String key, @NotNull final Function0<? extends Object> valueProvider) {
        // The key is blank when it is empty or made only of whitespace.
        boolean blank = true;
        for (int index = 0; index < key.length(); index++) {
            if (!CharsKt.isWhitespace(key.charAt(index))) {
                blank = false;
                break;
            }
        }
        if (!blank) {
            Map map = this.providers;
            Object list = map.get(key);
            if (list == null) {
                list = new ArrayList();
                map.put(key, list);
            }
            ((List) list).add(valueProvider);
            // The entry removes only this provider; if others remain under the key their list is
            // put back, otherwise the key stays removed.
            return new SaveableStateRegistry.Entry() {
                @Override // unnamed.SaveableStateRegistry.Entry
                public final void unregister() {
                    Map map2 = ProviderRegistry.this.providers;
                    List list2 = (List) map2.remove(key);
                    if (list2 != null) {
                        list2.remove(valueProvider);
                    }
                    if (list2 == null || list2.isEmpty()) {
                        return;
                    }
                    ProviderRegistry.this.providers.put(key, list2);
                }
            };
        }
        // Reached when every character of the key is whitespace, including when the key has no
        // characters.
        throw new IllegalArgumentException("Registered key is empty or blank".toString());
    }
}
