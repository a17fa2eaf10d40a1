/*
 * Flips the picker between its YEAR and DAY values each time the view is clicked.
 */
package unnamed;

import android.view.View;

public final class DatePickerToggleListener implements View.OnClickListener {
    public final com.google.android.material.datepicker.C picker;

    public DatePickerToggleListener(com.google.android.material.datepicker.C c) {
        this.picker = c;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        com.google.android.material.datepicker.C c = this.picker;
        com.google.android.material.datepicker.C.Z current = c.D;
        // The picker's D field is read. YEAR leads to a call to g with DAY, and DAY leads to a
        // call to g with YEAR; any other value, including null, does nothing.
        if (current == com.google.android.material.datepicker.C.Z.YEAR) {
            c.g(com.google.android.material.datepicker.C.Z.DAY);
        } else if (current == com.google.android.material.datepicker.C.Z.DAY) {
            c.g(com.google.android.material.datepicker.C.Z.YEAR);
        }
    }
}
