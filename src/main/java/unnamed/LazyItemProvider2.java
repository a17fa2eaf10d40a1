package unnamed;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

/**
 * Lazy-list interval content that registers a single interval of i items. All of them share the
 * key provider and the item content lambda.
 */
public final class LazyItemProvider2 extends IntervalList<IntervalContent> {
    @NotNull
    public final SparseList intervals;
    public final Function1<Integer, Object> keyProvider;
    @NotNull
    public final ComposeLambda<LazyItemScope, Integer, Composer, Integer, Unit> itemContent;

    public LazyItemProvider2(@NotNull ComposeLambda<? super LazyItemScope, ? super Integer, ? super Composer, ? super Integer, Unit> composeLambda, Function1<? super Integer, ?> function1, int i) {
        this.itemContent = (ComposeLambda<LazyItemScope, Integer, Composer, Integer, Unit>) composeLambda;
        this.keyProvider = (Function1<Integer, Object>) function1;
        SparseList sparseList = new SparseList();
        // The whole item count becomes one interval, so every index is rendered by the same
        // content and keyed by the same provider.
        sparseList.addInterval(i, new IntervalContent(function1, this.itemContent));
        this.intervals = sparseList;
    }

    @Override
    @NotNull
    public final SparseList getIntervals() {
        return this.intervals;
    }
}
