/*
 * Zero-argument action that passes the category of a stored ListingCategoryItem.Category to a
 * callback.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class StateLambda2 extends Lambda implements Function0 {
    public final Function1<ListingCategory, Unit> callback;
    public final ListingCategoryItem state;

    public StateLambda2(Function1 function1, ListingCategoryItem.Category entry) {
        super(0);
        this.callback = function1;
        this.state = entry;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The constructor accepts only a Category, so this cast holds for every instance built
        // here.
        this.callback.invoke(((ListingCategoryItem.Category) this.state).getCategory());
        return Unit.INSTANCE;
    }
}
