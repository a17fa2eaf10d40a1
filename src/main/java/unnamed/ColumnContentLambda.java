/*
 * Re-runs PatientSection with a fixed set of arguments captured at construction. It is meant for
 * any place that expects a function of a Composer and an Int.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ColumnContentLambda extends Lambda implements Function2 {
    public final String label;
    public final ListingMethod theme;
    public final ClinicList<Clinic> items;
    public final Function0<Unit> onDismiss;
    public final Function1<List<PatientData>, Unit> onSelect;
    public final Function0<Unit> onCancel;
    /**
     * Changed-bit mask captured from the caller. invoke ORs in bit 1 and normalizes the result
     * with updateChangedFlags before passing it back to PatientSection.
     */
    public final int flags;

    public ColumnContentLambda(String str, ListingMethod listingMethod, ClinicList<Clinic> clinics, Function0<Unit> function0, Function1<? super List<PatientData>, Unit> function1, Function0<Unit> function02, int i) {
        super(2);
        this.label = str;
        this.theme = listingMethod;
        this.items = clinics;
        this.onDismiss = function0;
        // The cast narrows the wildcard parameter type so the field can be passed on to
        // PatientSection without further casts.
        this.onSelect = (Function1<List<PatientData>, Unit>) (Function1) function1;
        this.onCancel = function02;
        this.flags = i;
    }

    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        PatientComposables.PatientSection(this.label, this.theme, this.items, this.onDismiss, this.onSelect, this.onCancel, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }
}
