/*
 * Click handler that moves a date picker forward. It adds one to the index returned by the layout
 * manager's S0(). If that position is still within the adapter, it builds a calendar from the
 * month's stored value plus that many months and passes it as a CalendarMonth to the picker's f
 * method.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.Calendar;

public final class MonthNavigationClickListener implements View.OnClickListener {
    public final com.google.android.material.datepicker.C picker;
    public final com.google.android.material.datepicker.L month;

    public MonthNavigationClickListener(com.google.android.material.datepicker.C c, com.google.android.material.datepicker.L l) {
        this.picker = c;
        this.month = l;
    }

    @Override
    public final void onClick(View view) {
        com.google.android.material.datepicker.C c = this.picker;
        int position = ((LinearLayoutManager) c.c.getLayoutManager()).S0() + 1;
        // Past the adapter's last item the click does nothing; with 12 items and index 11,
        // position 12 is rejected.
        if (position < c.c.getAdapter().getItemCount()) {
            Calendar calendar = CalendarUtils.copyOf(this.month.Code.V.V);
            // Field 2 is Calendar.MONTH, so the calendar is moved forward by position months.
            calendar.add(2, position);
            c.f(new CalendarMonth(calendar));
        }
    }
}
