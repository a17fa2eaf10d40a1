/*
 * Composes one row of a lazy list. From the item scope and index it looks up a CollabodocClinic in
 * items and draws a ClinicCard from its fields. The card's click action is remembered and built
 * from clickHandler and the clinic. Change flags for scope and index are computed first, so the
 * row can be skipped when neither changed.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.Composer;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.foundation.lazy.LazyItemScope;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

public final class ItemComposable extends Lambda implements Function4 {
    public final List items;
    public final Function3 clickHandler;

    public ItemComposable(Function3 clickHandler, List items) {
        super(4);
        this.items = items;
        this.clickHandler = clickHandler;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
        final LazyItemScope scope = (LazyItemScope) p1;
        final int index = ((Number) p2).intValue();
        final Composer composer = (Composer) p3;
        final int mask = ((Number) p4).intValue();
        int result = mask;
        // If the caller gave no flags for the scope, the composer is asked: 4 means changed, 2
        // means unchanged.
        if ((mask & 6) == 0) {
            result = mask | (composer.changed(scope) ? 4 : 2);
        }
        // Same for the index, using 32 for changed and 16 for unchanged.
        if ((mask & 48) == 0) {
            result |= (composer.changed(index) ? 32 : 16);
        }
        // Nothing changed and the composer may skip this group.
        if ((result & 0x93) == 0x92 && composer.getSkipping()) {
            // E.g. mask 128 with scope and index unchanged gives 128|2|16 = 0x92 and skips. With
            // mask 0 the 128 bit stays clear, so the row recomposes.
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        // index must be inside items, and each element must be a CollabodocClinic.
        final CollabodocClinic listItem = (CollabodocClinic) items.get(index);
        composer.startReplaceableGroup(-1928469609);
        composer.startReplaceableGroup(1184717292);
        final String text = listItem.getClinicName();
        composer.startReplaceableGroup(1073203630);
        final Function3 handler = clickHandler;
        // The click action is rebuilt only when the handler or the clinic changed, or when nothing
        // has been remembered yet. Otherwise the stored instance is reused.
        final boolean isDirty = composer.changed(handler) | composer.changed(listItem);
        Object remembered = composer.rememberedValue();
        if (isDirty || remembered == Composer.Companion.getEmpty()) {
            remembered = new AppointmentSelectionAction(handler, listItem);
            composer.updateRememberedValue(remembered);
        }
        final Function0 function0 = (Function0) remembered;
        composer.endReplaceableGroup();
        // Default mask 128 marks the eighth parameter, passed as null, to take its default.
        ClinicCardKt2.ClinicCard(text, listItem.getClinicAddress(), listItem.getUnitName(), listItem.getClosestTimeSlotText(), listItem.getHasClosestSlot(), function0, listItem.getAppointmentSource(), null, composer, 0, 128);
        // Closes the two outer groups in the reverse of their opening order.
        composer.endReplaceableGroup();
        composer.endReplaceableGroup();
        return Unit.INSTANCE;
    }
}
