/*
 * Click handler that moves a date picker back one month. It takes one less than the position T0
 * reports and, when that is not negative, passes picker.f the month that lies that many months
 * after the day copied from the adapter.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.Calendar;

public final class PreviousMonthClickListener implements View.OnClickListener {
    public final com.google.android.material.datepicker.C picker;
    public final com.google.android.material.datepicker.L adapter;


    public PreviousMonthClickListener(com.google.android.material.datepicker.C picker, com.google.android.material.datepicker.L adapter) {
        this.picker = picker;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View v) {
        com.google.android.material.datepicker.C picker = this.picker;
        int previousPosition = ((LinearLayoutManager) picker.c.getLayoutManager()).T0() - 1;
        // At position 0 there is no earlier month, so the click does nothing.
        if (previousPosition >= 0) {
            Calendar cal = DateUtils.copyDay(adapter.Code.V.V);
            // Field 2 is Calendar.MONTH; for example, a copied day in January with
            // previousPosition 3 yields April.
            cal.add(2, previousPosition);
            picker.f(new CalendarMonth(cal));
        }
    }
}
