/*
 * Keeps a random ordering of the indices 0..n-1 that can be walked forward and backward. The order
 * array holds the sequence, and positions is its inverse, which makes next and previous
 * constant-time lookups. split, drop and copy never change this object: each returns a new Impl
 * whose Random is seeded from this one.
 */
package unnamed;

import java.util.Arrays;
import java.util.Random;

public interface ShuffledIndices {

    int first();

    int last();

    int next(int i);

    int previous(int i);

    int size();

    Impl split(int count);

    Impl copy();

    Impl drop(int count);

    public static final class Impl implements ShuffledIndices {

        /**
         * Stored as given, not copied; positions is built only in the constructor, so the array
         * must not change after that.
         */
        public final int[] order;

        public final Random random;

        // Position of each index within order
        public final int[] positions;

        public Impl() {
            this(new Random());
        }

        public Impl(Random random) {
            this(new int[0], random);
        }

        /**
         * order must hold each of 0..length-1 exactly once, or the positions fill throws; for
         * example, [2,0,1] gives positions [1,2,0].
         */
        public Impl(int[] order, Random random) {
            this.order = order;
            this.random = random;
            this.positions = new int[order.length];
            for (int i = 0; i < order.length; i++) {
                this.positions[this.order[i]] = i;
            }
        }

        @Override
        public final int first() {
            int[] indices = this.order;
            return indices.length > 0 ? indices[0] : -1;
        }

        @Override
        public final int last() {
            int[] indices = this.order;
            return indices.length > 0 ? indices[indices.length - 1] : -1;
        }

        /**
         * Finds i's slot through positions and reads the slot after it; i must be present in
         * order. With order [2,0,1], next(0) = 1 and next(1) = -1.
         */
        @Override
        public final int next(int i) {
            int position = this.positions[i] + 1;
            int[] indices = this.order;
            return position < indices.length ? indices[position] : -1;
        }

        @Override
        public final int previous(int i) {
            int position = this.positions[i] - 1;
            if (position >= 0) {
                return this.order[position];
            }
            return -1;
        }

        @Override
        public final int size() {
            return this.order.length;
        }

        // Inserts count new indices at random positions and shifts the existing ones up by count
        @Override
        public final Impl split(int count) {
            int[] insertAt = new int[count];
            int[] inserted = new int[count];
            for (int n = 0; n < count; n++) {
                // Slots are drawn from 0..length inclusive, so new indices may also land after the
                // last existing one, and equal draws end up next to each other.
                insertAt[n] = this.random.nextInt(this.order.length + 1);
                // An inside-out shuffle that leaves inserted holding a random permutation of
                // 0..count-1.
                int swap = this.random.nextInt(n + 1);
                inserted[n] = inserted[swap];
                inserted[swap] = n;
            }
            Arrays.sort(insertAt);
            int[] result = new int[this.order.length + count];
            int insertedCount = 0;
            int source = 0;
            for (int target = 0; target < result.length; target++) {
                // New indices whose slot equals source go in before the existing element there;
                // existing values get count added so that 0..count-1 stay free. With order [1,0],
                // count 1 and slot 1, the result is [2,0,1].
                if (insertedCount < count && source == insertAt[insertedCount]) {
                    result[target] = inserted[insertedCount];
                    insertedCount++;
                } else {
                    int[] current = this.order;
                    int nextSource = source + 1;
                    int value = current[source];
                    result[target] = value;
                    if (value >= 0) {
                        result[target] = value + count;
                    }
                    source = nextSource;
                }
            }
            // Each split, copy or drop draws one nextLong from this generator to seed the result's
            // own Random.
            return new Impl(result, new Random(this.random.nextLong()));
        }

        // Returns an empty order with a new random seed
        @Override
        public final Impl copy() {
            return new Impl(new Random(this.random.nextLong()));
        }

        // Removes the indices below count and shifts the remaining ones down by count
        @Override
        public final Impl drop(int count) {
            int[] indices = this.order;
            // The size assumes exactly count values lie below count, which holds when order is
            // 0..length-1 and count is at most length; a larger count throws
            // NegativeArraySizeException.
            int[] result = new int[indices.length - count];
            int removed = 0;
            for (int n = 0; n < indices.length; n++) {
                int value = this.order[n];
                // With order [2,0,3,1] and count 2, 0 and 1 are removed and 2 and 3 become 0 and
                // 1, giving [0,1].
                if (value < 0 || value >= count) {
                    int target = n - removed;
                    if (value >= 0) {
                        value -= count;
                    }
                    result[target] = value;
                } else {
                    removed++;
                }
            }
            return new Impl(result, new Random(this.random.nextLong()));
        }

    }
}
