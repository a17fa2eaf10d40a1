/*
 * A no-argument function that, when invoked, reads the category from the captured category item
 * and passes it to the stored callback, returning Unit.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class LazyBlockInvoker
extends Lambda
implements Function0 {
    public final OverviewItem $target;
    public final Function1<ListingCategory, Unit> $tmp0;

    public LazyBlockInvoker(Function1 function1, DisplayItem.CategoryItem item) {
        super(0);
        this.$tmp0 = function1;
        this.$target = item;
    }

    @Override
    public final Object invoke() {
        // The cast holds because the constructor accepts only a CategoryItem and the field is
        // final.
        ListingCategory category = ((DisplayItem.CategoryItem)this.$target).getCategory();
        this.$tmp0.invoke(category);
        return Unit.INSTANCE;
    }
}
