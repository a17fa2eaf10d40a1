/*
 * Adapts a two-argument function to Comparator: compare passes both objects to it and returns the
 * function's Number result as an int.
 */
package unnamed;

import java.util.Comparator;

import kotlin.jvm.functions.Function2;

public final class FunctionComparator implements Comparator {
    public final Function2 comparison;

    public FunctionComparator(SortFactories w) {
        this.comparison = w;
    }

    @Override
    public final int compare(Object o, Object o1) {
        return ((Number) this.comparison.invoke(o, o1)).intValue();
    }
}
