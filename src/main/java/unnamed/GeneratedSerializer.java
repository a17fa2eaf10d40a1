package unnamed;

import org.jetbrains.annotations.NotNull;

public interface GeneratedSerializer<T> extends ValueSerializer<T> {
    /**
     * Serializers for this type's children; the array itself is never null.
     */
    @NotNull
    ValueSerializer<?>[] getChildSerializers();
}
