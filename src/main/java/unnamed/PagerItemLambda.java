/*
 * Lazy-list item lambda that renders one TicketCard for the entry at the given index and passes
 * its clicks to a captured callback. Change bits for the scope and index are recorded on the
 * Composer, and the body is skipped when those bits allow it.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.Composer;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.Modifier;
import androidx.compose.foundation.lazy.LazyItemScope;

public final class PagerItemLambda extends Lambda implements QuadFunction {
    public final List items;
    public final Function1 itemClick;

    public PagerItemLambda(ClinicList clinics, Function1 itemClick) {
        super(4);
        this.items = clinics;
        this.itemClick = itemClick;
    }

    @Override
    public final Object apply(Object itemScope, Object indexObj, Object composerObj, Object flagsObj) {
        LazyItemScope scope = (LazyItemScope) itemScope;
        int index = ((Number) indexObj).intValue();
        Composer composer = (Composer) composerObj;
        int flags = ((Number) flagsObj).intValue();
        // When the caller gives no bits for the scope, the composer is asked, and 4 is recorded
        // for changed or 2 for unchanged; 32 and 16 do the same for the index.
        if ((flags & 6) == 0) {
            flags |= composer.changed(scope) ? 4 : 2;
        }
        if ((flags & 0x30) == 0) {
            flags |= composer.changed(index) ? 32 : 16;
        }
        // Skipping needs the masked bits to equal 146, which is the unchanged marks 2 and 16 plus
        // bit 128; only the caller's flags can supply bit 128, and the composer must also be
        // skipping.
        if ((flags & 0x93) == 146 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }

        int i = index;
        // Each list entry is cast to VaccinationCardData, so every item must be one.
        VaccinationCardData clinic = (VaccinationCardData) this.items.get(i);
        composer.startReplaceGroup(-1058496138);
        Modifier mod = androidx.compose.foundation.layout.S.Z(androidx.compose.foundation.layout.S.i(Modifier.Companion, null, 3), 1.0F);
        TicketCardKt.TicketCard(clinic, new CardClickAction(this.itemClick, clinic), mod, composer, 392, 0);
        composer.endReplaceGroup();

        return Unit.INSTANCE;
    }
}
