/*
 * Splits a total into equal integer parts separated by fixed gaps, with TwoWay fixing the part
 * count at two.
 */
package unnamed;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public interface IntSplitter {
    @NotNull
    ArrayList split(int total, int gap);

    final class TwoWay implements IntSplitter {
        public final int parts;

        public TwoWay() {
            parts = 2;
        }

        @Override
        @NotNull
        public final ArrayList split(int total, int gap) {
            int count = this.parts;
            // Gaps sit only between parts: total 11, gap 2 leaves 9, giving base 4 and remainder
            // 1, so the result is [5, 4].
            int available = total - ((count - 1) * gap);
            int base = available / count;
            int remainder = available % count;
            ArrayList result = new ArrayList(count);
            for (int i = 0; i < count; i++) {
                // Earlier parts take the leftover units; when the available amount is negative the
                // remainder is too, so no part gets one.
                result.add(Integer.valueOf(base + (i < remainder ? 1 : 0)));
            }
            return result;
        }

        @Override
        public final boolean equals(Object other) {
            return (other instanceof TwoWay) && this.parts == ((TwoWay) other).parts;
        }

        @Override
        public final int hashCode() {
            // Derived only from parts, matching equals, so equal splitters hash alike.
            return -this.parts;
        }
    }
}
