/*
 * Lambda that calls VaccinationCardsKt.DueDateBadge again with its captured text, modifier and
 * flags, ignoring the int the caller passes.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;

public final class ContentLambda2 extends Lambda implements Function2 {
    public final String text;
    public final Modifier modifier;
    public final int changedFlags;
    public final int defaultFlags;

    public ContentLambda2(int changedFlags, int defaultFlags, Modifier modifier, String text) {
        super(2);
        this.text = text;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Sets the lowest bit before updateChangedFlags; for example, captured flags 6 become 7
        // before the update.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        String text = this.text;
        Modifier modifier = this.modifier;
        VaccinationCardsKt.DueDateBadge(text, modifier, composer, changed, this.defaultFlags);
        return Unit.INSTANCE;
    }
}
