/*
 * Helpers between int arrays and Integer lists, plus long-to-int narrowing. asList and subList
 * hand out IntList views over part of an int array without copying, so writes through set reach
 * the array and any overlapping view; toIntArray copies just a view's range when given an IntList
 * and unboxes other collections element by element.
 */
package unnamed;

import java.io.Serializable;
import java.util.AbstractList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.RandomAccess;

public final class IntArrays extends BaseDecoder {

    protected IntArrays() {
        super(0);
    }

    public static List<Integer> asList(int... values) {
        // An empty argument gives Collections.emptyList(), so every IntList built here has at
        // least one element.
        return values.length == 0 ? Collections.emptyList() : new IntList(0, values.length, values);
    }

    /**
     * A long fits in int exactly when the cast gives the same value back; 2147483648L casts to
     * -2147483648, so the check fails.
     */
    public static int checkedCast(long value) {
        int result = (int) value;
        MapUtils2.checkArgument("Out of range: %s", value, result == value);
        return result;
    }

    /**
     * Bounds value to [min, 1073741823]; clamp(5, 10) is 10 and clamp(2000000000, 0) is
     * 1073741823. A min above the upper bound throws IllegalArgumentException.
     */
    public static int clamp(int value, int min) {
        int max = 1073741823;
        if (min <= 1073741823) {
            return Math.min(Math.max(value, min), 1073741823);
        }
        throw new IllegalArgumentException(NoOpConsentProvider.formatLenient("min (%s) must be less than or equal to max (%s)", Integer.valueOf(min), Integer.valueOf(max)));
    }

    public static int saturatedCast(long value) {
        // Out-of-range values stick to the nearest limit, so 3000000000L gives Integer.MAX_VALUE.
        return value > 2147483647L ? Integer.MAX_VALUE : value < -2147483648L ? Integer.MIN_VALUE : (int) value;
    }

    public static int[] toIntArray(Collection<? extends Number> collection) {
        if (collection instanceof IntList) {
            IntList intList = (IntList) collection;
            return Arrays.copyOfRange(intList.array, intList.start, intList.end);
        }
        Object[] array = collection.toArray();
        int length = array.length;
        int[] result = new int[length];
        for (int i = 0; i < length; i++) {
            Object obj = array[i];
            // A null element fails here with NullPointerException; other Numbers are narrowed by
            // intValue, so 2.7 becomes 2.
            obj.getClass();
            result[i] = ((Number) obj).intValue();
        }
        return result;
    }

    /**
     * Fixed-size List<Integer> view over array[start, end); add and remove come from AbstractList
     * and throw UnsupportedOperationException.
     */
    public static final class IntList extends AbstractList implements RandomAccess, Serializable {
        private static final long serialVersionUID = 0;
        public final int[] array;
        public final int end;
        public final int start;

        /**
         * No bounds are checked here; callers must keep 0 <= start < end <= array.length, since
         * isEmpty and toString assume at least one element.
         */
        public IntList(int start, int end, int[] array) {
            this.array = array;
            this.start = start;
            this.end = end;
        }

        @Override
        public final boolean contains(Object obj) {
            if (obj instanceof Integer) {
                int intValue = ((Integer) obj).intValue();
                int index = this.start;
                while (true) {
                    if (index >= this.end) {
                        index = -1;
                        break;
                    }
                    if (this.array[index] == intValue) {
                        break;
                    }
                    index++;
                }
                if (index != -1) {
                    return true;
                }
            }
            return false;
        }

        /**
         * Two IntLists compare by the values in their ranges, ignoring offsets: the range 1..3 of
         * {9, 1, 2} equals the range 0..2 of {1, 2}. Other objects go to AbstractList.equals.
         */
        @Override
        public final boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (obj instanceof IntList) {
                IntList intList = (IntList) obj;
                int size = size();
                if (intList.size() != size) {
                    return false;
                }
                for (int i = 0; i < size; i++) {
                    if (this.array[this.start + i] != intList.array[intList.start + i]) {
                        return false;
                    }
                }
                return true;
            }
            return super.equals(obj);
        }

        @Override
        public final Object get(int index) {
            // The index is checked against size, then shifted by start into the backing array.
            MapUtils2.checkElementIndex(index, size());
            return Integer.valueOf(this.array[this.start + index]);
        }

        @Override
        public final int hashCode() {
            int hash = 1;
            for (int i = this.start; i < this.end; i++) {
                // Same formula as List.hashCode with Integer hashes, so equal lists of any kind
                // hash alike; {1, 2} gives (1*31+1)*31+2 = 994.
                hash = (hash * 31) + this.array[i];
            }
            return hash;
        }

        @Override
        public final int indexOf(Object obj) {
            if (obj instanceof Integer) {
                int intValue = ((Integer) obj).intValue();
                int start = this.start;
                int i = start;
                while (true) {
                    if (i >= this.end) {
                        i = -1;
                        break;
                    }
                    if (this.array[i] == intValue) {
                        break;
                    }
                    i++;
                }
                if (i >= 0) {
                    // Returns the position relative to start: with start 2 and a match at array
                    // index 4, the result is 2.
                    return i - start;
                }
            }
            return -1;
        }

        @Override
        public final boolean isEmpty() {
            // Always false, which holds because every IntList is built with start < end.
            return false;
        }

        @Override
        public final int lastIndexOf(Object obj) {
            if (obj instanceof Integer) {
                int intValue = ((Integer) obj).intValue();
                int i = this.end - 1;
                while (true) {
                    int start = this.start;
                    if (i >= start) {
                        if (this.array[i] == intValue) {
                            break;
                        }
                        i--;
                    } else {
                        i = -1;
                        break;
                    }
                }
                if (i >= 0) {
                    return i - this.start;
                }
            }
            return -1;
        }

        @Override
        public final Object set(int index, Object obj) {
            Integer num = (Integer) obj;
            MapUtils2.checkElementIndex(index, size());
            int[] values = this.array;
            int start = this.start;
            // The old value is read before the write and returned; a non-Integer argument fails
            // the cast before the index check, and null fails at getClass after it.
            int previous = values[start + index];
            num.getClass();
            values[start + index] = num.intValue();
            return Integer.valueOf(previous);
        }

        @Override
        public final int size() {
            return this.end - this.start;
        }

        @Override
        public final List<Integer> subList(int fromIndex, int toIndex) {
            MapUtils2.checkPositionIndexes(fromIndex, toIndex, size());
            if (fromIndex == toIndex) {
                return Collections.emptyList();
            }
            // The sublist shares the same array, offset by this view's start.
            return new IntList(this.start + fromIndex, this.start + toIndex, this.array);
        }

        @Override
        public final String toString() {
            // Capacity guesses five characters per element; the first element is appended without
            // a separator.
            StringBuilder sb = new StringBuilder(size() * 5);
            sb.append('[');
            sb.append(this.array[this.start]);
            int i = this.start;
            while (true) {
                i++;
                if (i >= this.end) {
                    break;
                }
                sb.append(", ");
                sb.append(this.array[i]);
            }
            sb.append(']');
            return sb.toString();
        }
    }
}
