package unnamed;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import org.jetbrains.annotations.NotNull;

/**
 * A feature setting: its key and its default value. Its type is the class of the default value.
 */
public abstract class FeatureValue<T> {
    @NotNull
    public abstract String getKey();

    @NotNull
    public abstract T getDefaultValue();

    @NotNull
    public final KClass<?> getType() {
        return Reflection.getOrCreateKotlinClass(getDefaultValue().getClass());
    }
}
