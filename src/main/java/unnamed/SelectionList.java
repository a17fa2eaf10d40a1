/*
 * Compose content lambda that hands CardGrid the items, the ImageLoader, the item-content function
 * and a click adapter. The adapter wraps onItemClick in a Function1Adapter and is kept in the
 * composer's remembered slot, so it is rebuilt only when the callback changes.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.Composer;
import coil.ImageLoader;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

// Renders the items in a card grid, remembering the click adapter per callback.
public final class SelectionList extends Lambda implements Function2 {

    public final List<OverviewItem> items;
    public final ImageLoader state;
    public final Function1<OverviewItem, Unit> onItemClick;
    public final Function4<Integer, OverviewItem, Composer, Integer, Boolean> itemContent;

    /**
     * Parameter order (item content, loader, list, click callback) differs from the field order,
     * so callers must follow this order.
     */
    public SelectionList(
            Function4 itemContent, ImageLoader state, List list, Function1 function) {
        super(2);
        this.items = list;
        this.state = state;
        this.onItemClick = function;
        this.itemContent = itemContent;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // When the changed flags masked by 11 equal 2 and skipping is allowed, no input changed,
        // so the grid is not redrawn.
        if ((((Number) obj2).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            List<OverviewItem> list = this.items;
            ImageLoader gridState = this.state;
            Function1<OverviewItem, Unit> function1 = this.onItemClick;
            Function4<Integer, OverviewItem, Composer, Integer, Boolean> quadFunction =
                    this.itemContent;
            // The replaceable group with a fixed key scopes the remembered slot, so the adapter
            // lookup lands in the same slot on each recomposition.
            composer.startReplaceableGroup(-1399446009);
            boolean changed = composer.changed(function1);
            Object remembered = composer.rememberedValue();
            // A new adapter is built on first composition, when the slot is empty, or when the
            // callback differs from the last one seen. Otherwise the stored adapter is reused, so
            // CardGrid keeps getting the same click object.
            if (changed || remembered == Composer.Companion.getEmpty()) {
                remembered = new Function1Adapter(function1);
                composer.updateRememberedValue(remembered);
            }
            Function1 onClick = (Function1) remembered;
            composer.endReplaceableGroup();
            // In the default mask, 8 sets bit 3, marking the fourth argument, passed as null, as a
            // default.
            CardGridKt.CardGrid(list, gridState, onClick, null, quadFunction, composer, 72, 8);
        }
        return Unit.INSTANCE;
    }
}
