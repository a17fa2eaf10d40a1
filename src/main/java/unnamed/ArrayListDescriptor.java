/*
 * Wraps an element descriptor through cR0 and reports the fixed name kotlin.collections.ArrayList
 * from Code().
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class ArrayListDescriptor extends cR0 {
    @Override
    public final @NotNull String Code() {
        return "kotlin.collections.ArrayList";
    }

    public ArrayListDescriptor(LJ1 elementDescriptor) {
        super(elementDescriptor);
    }
}
