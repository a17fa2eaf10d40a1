/*
 * A zero-argument callback bound to one clinic: invoking it passes that clinic's id, unit name and
 * appointment source, in that order, to onSelected and returns Unit.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

import se.elnefen.booking.models.AppointmentSource;

public final class AppointmentSelectionAction extends Lambda implements Function0 {

    public final Function3<String, String, AppointmentSource, Unit> onSelected;
    public final CollabodocClinic selection;

    public AppointmentSelectionAction(final Function3<? super String, ? super String, ? super AppointmentSource, Unit> onSelected, final CollabodocClinic selection) {
        super(0);
        // The unchecked cast only narrows the wildcard types, so callers may pass a function that
        // accepts supertypes of these arguments.
        this.onSelected = (Function3<String, String, AppointmentSource, Unit>) onSelected;
        this.selection = selection;
    }

    @Override
    public final Object invoke() {
        final CollabodocClinic selection = this.selection;
        this.onSelected.invoke(selection.getClinicId(), selection.getUnitName(), selection.getAppointmentSource());
        return Unit.INSTANCE;
    }

}
