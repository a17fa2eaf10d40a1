/*
 * Composable item lambda, called with an index, a composer and change flags. It renders one row
 * through ItemRow.render at a given height, adds a nested-scroll connection built from the state's
 * items when enabled, and remembers a per-index offset function built from the index and spacing.
 * Remembered values are recreated only when their inputs change.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.Modifier;
import androidx.compose.foundation.lazy.LazyItemScope;
import kotlin.jvm.functions.Function3;

public final class NestedScrollBox extends Lambda implements Function3 {
    public final boolean nestedScrollEnabled;
    public final LayoutPair state;
    public final float height;
    public final float spacing;
    public final BorderStroke border;
    public final float borderWidth;
    public final long color;
    public final long contentColor;
    public final Function3<LazyItemScope, Composer, Integer, Unit> content;

    public NestedScrollBox(boolean nestedScrollEnabled, LayoutPair state, float height, float spacing, BorderStroke border,
            float borderWidth, long color, long contentColor,
            Function3<? super LazyItemScope, ? super Composer, ? super Integer, Unit> content) {
        super(3);
        this.nestedScrollEnabled = nestedScrollEnabled;
        this.state = state;
        this.height = height;
        this.spacing = spacing;
        this.border = border;
        this.borderWidth = borderWidth;
        this.color = color;
        this.contentColor = contentColor;
        this.content = (Function3<LazyItemScope, Composer, Integer, Unit>) content;
    }

    @Override
    public final Object invoke(Object indexArg, Object composerArg, Object changedArg) {
        int index = ((Number) indexArg).intValue();
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        // If the low index bits are not yet set, composer.changed(index) supplies 4 or 2. When the
        // masked result equals 18 and the composer can skip, the item is skipped.
        if ((((changed & 0xe) == 0 ? changed | (composer.changed(index) ? 4 : 2) : changed) & 0x5b) == 18
                && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The outer group wraps the conditional block, so the slot layout stays consistent
            // whether nested scrolling is on or off between compositions.
            composer.startReplaceableGroup(-816851224);
            Object empty = Composer.Companion.getEmpty();
            Modifier modifier = Modifier.Companion;
            boolean enabled = this.nestedScrollEnabled;
            LayoutPair layoutPair = this.state;
            if (enabled) {
                ContentHolder<ItemInfo> items = layoutPair.info.items;
                composer.startReplaceableGroup(1157296644);
                boolean itemsChanged = composer.changed(items);
                Object remembered = composer.rememberedValue();
                // The connection is rebuilt only when the items holder object changes or when
                // nothing has been remembered yet.
                if (itemsChanged || remembered == empty) {
                    ContentHolder<ItemInfo> currentItems = layoutPair.info.items;
                    float f = ItemRow.defaultOffset;
                    remembered = new ItemsScrollConnection(currentItems);
                    composer.updateRememberedValue(remembered);
                }
                composer.endReplaceableGroup();
                modifier = androidx.compose.ui.input.nestedscroll.Code.Code(modifier, (ScrollConnection) remembered, null);
            }
            composer.endReplaceableGroup();
            LayoutInfo info = layoutPair.info;
            Modifier sizedModifier = androidx.compose.foundation.layout.S.D(androidx.compose.foundation.layout.S.Z(modifier, 1.0f), this.height);
            composer.startReplaceableGroup(1938009097);
            boolean indexChanged = composer.changed(index);
            float itemSpacing = this.spacing;
            // The non-short-circuit | makes both changed calls run on every composition, keeping
            // the slot sequence stable.
            boolean anyChanged = indexChanged | composer.changed(itemSpacing);
            Object remembered = composer.rememberedValue();
            // The offset function is rebuilt when the index or the spacing changes, or on the
            // first composition.
            if (anyChanged || remembered == empty) {
                remembered = new IndexOffsetFunction(index, itemSpacing);
                composer.updateRememberedValue(remembered);
            }
            Function1 function = (Function1) remembered;
            composer.endReplaceableGroup();
            // The trailing 0, 0 flags are passed as they are.
            ItemRow.render(info, this.nestedScrollEnabled, function, this.border, this.borderWidth, this.color,
                    this.contentColor, sizedModifier, this.content, composer, 0, 0);
        }
        return Unit.INSTANCE;
    }
}
