/*
 * Maps a global item index of a lazy layout to that item's key. It uses a list of intervals, each
 * covering a run of indices and optionally carrying its own key function.
 */
package unnamed;

import androidx.compose.foundation.lazy.layout.IntervalList;
import androidx.compose.foundation.lazy.layout.Lazy_androidKt;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public abstract class IntervalContent<Interval extends IntervalContent.Item> {
    @NotNull
    public abstract IntervalList<Interval> getIntervals();

    @NotNull
    public final Object getItem(int i) {
        IntervalList.Interval<Interval> indexedRange = getIntervals().get(i);
        // Converts the global index to an index within the interval. For example, an interval
        // starting at 10 looked up with i = 13 passes 3 to its key function.
        int i2 = i - indexedRange.getStartIndex();
        Function1<Integer, Object> key = ((Item) indexedRange.getValue()).getKey();
        // With no key function, or with one that returns null, the default lazy-layout key for the
        // global index is used.
        if (key == null) {
            return Lazy_androidKt.getDefaultLazyLayoutKey(i);
        }
        Object invoke = key.invoke(Integer.valueOf(i2));
        return invoke == null ? Lazy_androidKt.getDefaultLazyLayoutKey(i) : invoke;
    }

    public interface Item {
        /**
         * Null means the interval supplies no keys, and getItem falls back to default keys.
         */
        default Function1<Integer, Object> getKey() {
            return null;
        }

        @NotNull
        default Function1<Integer, Object> getType() {
            return DefaultItemType.INSTANCE;
        }
    }
}
