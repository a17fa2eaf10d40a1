/*
 * Restart lambda that runs the choice list composable again with the items, click callback and
 * change flags captured when the lambda was created.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ItemsLambda extends Lambda implements Function2 {
    public final List<UiChoiceInput> items;
    public final Function1<UiChoiceInput, Unit> onItem;
    public final int changed;

    public ItemsLambda(List<UiChoiceInput> list, Function1<? super UiChoiceInput, Unit> function1, int changed) {
        super(2);
        this.items = list;
        this.onItem = (Function1<UiChoiceInput, Unit>) function1;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The incoming int is ignored; instead, the captured flags with the lowest bit set go
        // through updateChangedFlags, so the rerun uses the state known at creation.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        ChoiceComposables.ChoiceList(this.items, this.onItem, composer, flags);
        return Unit.INSTANCE;
    }
}
