/*
 * Compose item lambda for a lazy list, called with the item scope, the item index, the composer
 * and a changed-flags mask. It skips work when neither the scope nor the index changed. Otherwise
 * it looks the item up by index and emits one of three row composables. Click lambdas are stored
 * in the composition and rebuilt only when the callback or the item changes.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.Composer;

import java.util.List;

import androidx.compose.foundation.lazy.LazyItemScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

/**
 * Lazy-list item content: renders items[index] according to its ListingCategoryItem subtype, and clicks are
 * passed to onItemClick.
 */
public final class ListItemContent2 extends Lambda implements Function4 {
    /**
     * Read by index on every call, so the index from the lazy list must lie within this list or
     * get throws.
     */
    public final List items;
    public final Function1 onItemClick;

    public ListItemContent2(List messageList, Function1 function1) {
        super(4);
        this.items = messageList;
        this.onItemClick = function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        LazyItemScope lazyItemScope = (LazyItemScope) obj;
        final int intValue = ((Number) obj2).intValue();
        final Composer composer = (Composer) obj3;
        int intValue2 = ((Number) obj4).intValue();
        // Mask 6 holds the scope's change state; when the caller left it at 0 (uncertain), the
        // composer is asked, and 4 (changed) or 2 (unchanged) is recorded; the index uses mask 48
        // with 32 or 16 the same way.
        if ((intValue2 & 6) == 0) {
            intValue2 |= composer.changed(lazyItemScope) ? 4 : 2;
        }
        if ((intValue2 & 48) == 0) {
            intValue2 |= composer.changed(intValue) ? 32 : 16;
        }
        // Skips only when the masked flags equal 146, which contains the unchanged marks 2 and 16
        // with the force bit clear, and the composer allows skipping.
        if ((intValue2 & 147) == 146 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Each subtype branch opens its own group with a distinct key, so an item whose type
            // changes at this index gets fresh slots instead of reusing the old ones.
            final ListingCategoryItem resultItem = (ListingCategoryItem) this.items.get(intValue);
            composer.startReplaceableGroup(1144999915);
            if (resultItem instanceof ListingCategoryItem.Category) {
                composer.startReplaceableGroup(1145044275);
                String str = ((ListingCategoryItem.Category) resultItem).getKeyWord();
                composer.startReplaceableGroup(-1071438919);
                // The stored click lambda is reused unless onItemClick or the item changed, or
                // nothing is stored yet, which shows up as the Empty marker on first composition.
                boolean changed = composer.changed(this.onItemClick) | composer.changed(resultItem);
                final Function1 function1 = this.onItemClick;
                Object rememberedValue = composer.rememberedValue();
                if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                    rememberedValue = new StateLambda2(function1, (ListingCategoryItem.Category) resultItem);
                    composer.updateRememberedValue(rememberedValue);
                }
                composer.endReplaceableGroup();
                // The keyword is drawn with its bolded indices, and a click runs the remembered
                // lambda.
                HighlightedTextKt.HighlightedText(str, ((ListingCategoryItem.Category) resultItem).getBoldedIndices(), null, (Function0) rememberedValue, composer, 0, 4);
                composer.endReplaceableGroup();
            } else if (resultItem instanceof ListingCategoryItem.Header) {
                composer.startReplaceableGroup(1145294383);
                // Header rows get no click handler and so need no remembered lambda.
                HeaderItemKt.HeaderItem(((ListingCategoryItem.Header) resultItem).getHeader(), null, composer, 0, 2);
                composer.endReplaceableGroup();
            } else if (resultItem instanceof ListingCategoryItem.Other) {
                // Other rows cache an ActionInvoker with the same keys as the category branch.
                composer.startReplaceableGroup(1145426877);
                composer.startReplaceableGroup(-1071427879);
                boolean changed2 = composer.changed(this.onItemClick) | composer.changed(resultItem);
                final Function1 function12 = this.onItemClick;
                Object rememberedValue2 = composer.rememberedValue();
                if (changed2 || rememberedValue2 == Composer.Companion.getEmpty()) {
                    rememberedValue2 = new ActionInvoker(function12, (ListingCategoryItem.Other) resultItem);
                    composer.updateRememberedValue(rememberedValue2);
                }
                composer.endReplaceableGroup();
                FilterItemKt.FilterItem(null, (Function0) rememberedValue2, composer, 0, 1);
                composer.endReplaceableGroup();
            } else {
                // Any other subtype opens and closes an empty group so the group structure stays
                // balanced.
                composer.startReplaceableGroup(1145610149);
                composer.endReplaceableGroup();
            }
            composer.endReplaceableGroup();
        }
        return Unit.INSTANCE;
    }
}
