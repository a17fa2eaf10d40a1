/*
 * Restart lambda that calls BookingItemKt.BookingTexts again with the captured title, params,
 * label and enabled values.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class OutlinedTextFieldContent extends Lambda implements Function2 {
    public final String title;
    public final BookingWidgetParams params;
    public final String label;
    public final boolean enabled;
    public final int changed;

    public OutlinedTextFieldContent(String title, BookingWidgetParams params, String label, boolean enabled, int changed) {
        super(2);
        this.title = title;
        this.params = params;
        this.label = label;
        this.enabled = enabled;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // ORs 1 into the captured flags, passes the result through updateChangedFlags, and hands
        // that to BookingTexts.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        String label = this.label;
        boolean enabled = this.enabled;
        BookingItemKt.BookingTexts(this.title, this.params, label, enabled, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
