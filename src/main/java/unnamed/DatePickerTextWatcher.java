/*
 * Extends a Material date-picker base class that takes a pattern string, a date format, the start
 * field's input layout and calendar constraints. It also keeps the range owner, a selection
 * callback and the end field's input layout for use alongside the start field.
 */
package unnamed;

import com.google.android.material.textfield.TextInputLayout;

import java.text.SimpleDateFormat;

public final class DatePickerTextWatcher extends com.google.android.material.datepicker.I {

    public final DateRangeOwner owner;
    public final SelectionCallback selection;
    public final TextInputLayout endInputLayout;

    public DatePickerTextWatcher(DateRangeOwner owner, String str, SimpleDateFormat simpleDateFormat, TextInputLayout startInputLayout, com.google.android.material.datepicker.Code calendarConstraints, RangeSelectionCallback selection, TextInputLayout endInputLayout) {
        super(str, simpleDateFormat, startInputLayout, calendarConstraints);
        this.owner = owner;
        this.selection = selection;
        this.endInputLayout = endInputLayout;
    }
}
