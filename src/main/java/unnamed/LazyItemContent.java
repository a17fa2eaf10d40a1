/*
 * Item-content lambda for a lazy list, called with scope, index, composer and changed flags; mode
 * picks the row kind. Mode 0 renders items as VaccinationCardData cards whose click wraps
 * itemContent together with that row's data. Any other mode renders items as UiSlot editable
 * fields that receive itemContent directly. Both branches skip the row when neither scope nor
 * index has changed and the composer allows skipping.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.Composer;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.Modifier;
import androidx.compose.foundation.lazy.LazyItemScope;

public final class LazyItemContent extends Lambda implements QuadFunction {
    public final int mode;
    /**
     * Raw list: each element must be the type the mode expects, or the cast in apply throws
     * ClassCastException, and index must be in range for get.
     */
    public final List items;
    public final Function1 itemContent;

    public LazyItemContent(List items, Function1 itemContent, int mode) {
        super(4);
        this.mode = mode;
        this.items = items;
        this.itemContent = itemContent;
    }

    @Override
    public final Object apply(Object scopeParam, Object indexParam, Object composerParam, Object changedParam) {
        switch (mode) {
            case 0:
                {
                    LazyItemScope itemScope = (LazyItemScope) scopeParam;
                    int index = ((Number) indexParam).intValue();
                    Composer composer = (Composer) composerParam;
                    int changed = ((Number) changedParam).intValue();
                    int dirty;
                    // When the caller has not already classified the scope (bits under mask 6
                    // clear), the composer is asked: 4 marks it changed, 2 marks it unchanged.
                    if ((changed & 6) == 0) {
                        dirty = (composer.changed(itemScope) ? 4 : 2) | changed;
                    } else {
                        dirty = changed;
                    }
                    // The index gets the same test in bits 0x30 (32 changed, 16 unchanged).
                    // Masking with 0x93 must give 146, which contains the unchanged markers 2 and
                    // 16. A changed scope or index therefore fails the test, and the row is
                    // recomposed even when skipping is allowed.
                    if ((((changed & 0x30) == 0 ? dirty | (composer.changed(index) ? 32 : 16) : dirty) & 0x93) == 146 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        VaccinationCardData data = (VaccinationCardData) items.get(index);
                        // Starts a replaceable group so the row's slots are kept in a group of
                        // their own; start and end must stay paired on this path.
                        composer.startReplaceableGroup(-1058931564);
                        Modifier modifier = androidx.compose.foundation.layout.S.Z(androidx.compose.foundation.layout.S.i(Modifier.Companion, null, 3), 1.0F);
                        VaccinationCardsKt.VaccinationCard(data, new CardClickAction(itemContent, data), modifier, composer, 392, 0);
                        composer.endReplaceableGroup();
                    }
                    return Unit.INSTANCE;
                }
            // Any mode other than 0 lands here, not only 1.
            default:
                {
                    LazyItemScope itemScope = (LazyItemScope) scopeParam;
                    int index = ((Number) indexParam).intValue();
                    Composer composer = (Composer) composerParam;
                    int changed = ((Number) changedParam).intValue();
                    int dirty;
                    if ((changed & 6) == 0) {
                        dirty = (composer.changed(itemScope) ? 4 : 2) | changed;
                    } else {
                        dirty = changed;
                    }
                    if ((((changed & 0x30) == 0 ? dirty | (composer.changed(index) ? 32 : 16) : dirty) & 0x93) == 146 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        UiSlot slot = (UiSlot) items.get(index);
                        composer.startReplaceableGroup(1468479293);
                        BookingComposeKt.EditableField(slot, slot.slotName, itemContent, composer, 8);
                        composer.endReplaceableGroup();
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
