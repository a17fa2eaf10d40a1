/*
 * Opens a Material date picker in text-input mode and passes the chosen day back to a callback as
 * epoch milliseconds. Selected and latest allowed days are turned into UTC midnight milliseconds,
 * the unit the picker works in. When a latest day is given, a validator blocks later days. The
 * listener is attached before the picker is shown, and a lifecycle observer clears it when the
 * picker is destroyed.
 */
package unnamed

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.CompositeDateValidator
import com.google.android.material.datepicker.DateValidatorPointBackward
import com.google.android.material.datepicker.MaterialDatePicker
import java.time.LocalDate
import java.time.ZoneOffset

fun showDatePicker(
    fragmentManager: FragmentManager,
    title: String?,
    selected: LocalDate?,
    latestAllowed: LocalDate?,
    selectionListener: (Long?) -> Unit,
) {
    val picker = MaterialDatePicker.Builder.datePicker()
        .setInputMode(MaterialDatePicker.INPUT_MODE_TEXT)
    // Converting through ZoneOffset.UTC keeps the preselected day from moving by the device's
    // offset; every whole day maps to a multiple of 86,400,000 ms.
    selected?.let { picker.setSelection(it.atStartOfDay().toInstant(ZoneOffset.UTC).toEpochMilli()) }
    title?.let { picker.setTitleText(it) }

    // Only days up to and including latestAllowed can be picked.
    if (latestAllowed != null) {
        // allOf accepts a day only if every listed validator does; this list holds just the
        // backward bound.
        val validator =
            CompositeDateValidator.allOf(
                buildList<CalendarConstraints.DateValidator> {
                    // The bound uses the same UTC midnight conversion, so the latest day itself
                    // stays selectable.
                    add(DateValidatorPointBackward.before(latestAllowed.atStartOfDay().toInstant(ZoneOffset.UTC).toEpochMilli()))
                },
            )
        picker.setCalendarConstraints(CalendarConstraints.Builder().setValidator(validator).build())
    }

    val datePicker = picker.build()

    // The callback gets the picker's selection unchanged, a nullable UTC millisecond value.
    datePicker.addOnPositiveButtonClickListener { selectionListener(it) }
    datePicker.show(fragmentManager, "DatePicker")

    // The observer goes on the picker's own lifecycle, so its onDestroy runs when this dialog
    // fragment is destroyed.
    datePicker.lifecycle.addObserver(DatePickerLifecycleObserver(datePicker))
}

/**
 * Drops the picker's listeners once it is destroyed, so a picker recreated by the fragment manager
 * does not call back into a screen that is gone.
 */
class DatePickerLifecycleObserver(private val picker: MaterialDatePicker<*>) : DefaultLifecycleObserver {
    /**
     * Only positive-button listeners are removed; any other listeners stay attached.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        picker.clearOnPositiveButtonClickListeners()
    }
}
