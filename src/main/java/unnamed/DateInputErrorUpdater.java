/*
 * Shows a date error on the picker's input field. It formats the stored time as month and day when
 * it falls in the current year, otherwise as year-month-day. It then fills the picker's format
 * string with that text and tells the selection that its incomplete state changed.
 */
package unnamed;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public final class DateInputErrorUpdater implements Runnable {
    public final com.google.android.material.datepicker.I picker;
    public final long timeMillis;

    public DateInputErrorUpdater(com.google.android.material.datepicker.I picker, long timeMillis) {
        this.picker = picker;
        this.timeMillis = timeMillis;
    }

    @Override
    public final void run() {
        com.google.android.material.datepicker.I target = picker;
        target.getClass();
        Calendar today = UtcDateHelper.todayCalendar();
        Calendar selected = UtcDateHelper.utcCalendarOf(null);
        long time = timeMillis;
        selected.setTimeInMillis(time);
        // Calendar field 1 is YEAR, so only the year decides between the short "MMMd" pattern and
        // the full date. Non-breaking spaces stop the date from wrapping.
        Object[] args = {(today.get(1) == selected.get(1) ? UtcDateHelper.formatFor("MMMd", Locale.getDefault()).format(new Date(time))
                : DateStringHelper.yearMonthDay(time)).replace(' ', '\u00a0')};
        String message = String.format(target.C, args);
        target.V.setError(message);
        // The picker must also be a SelectionTextWatcher, or this cast throws.
        SelectionTextWatcher watcher = (SelectionTextWatcher) target;
        watcher.endInputLayout.getError();
        watcher.owner.getClass();
        watcher.selection.onIncompleteSelectionChanged();
    }
}
