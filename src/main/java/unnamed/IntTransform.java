/*
 * Maps an int index to another int; the nested Identity singleton returns its input unchanged.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public interface IntTransform {
    int transform(int index);

    /**
     * Identity transform, returns the index unchanged.
     */
    final class Identity implements IntTransform {
        @NotNull
        public static final Identity INSTANCE = new Identity();

        @Override
        public final int transform(int i) {
            return i;
        }
    }
}
