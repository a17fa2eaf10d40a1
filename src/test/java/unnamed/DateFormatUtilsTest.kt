package unnamed

import java.time.ZonedDateTime
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The day labels of the chat's date rows and the business hours reminder: a day more than a week
 * ahead is shown by its long date, not by a weekday name.
 */
@RunWith(RobolectricTestRunner::class)
class DateFormatUtilsTest {
    @Test
    fun aDayAMonthAheadIsLabelledByItsLongDate() {
        val day = ZonedDateTime.now().plusDays(30)
        val label = DateFormatUtils.toDateLabel(day) as UiText.PlainText
        assertEquals(DateFormatUtils.longDateFormat.withLocale(Locale.getDefault()).format(day), label.value)
    }
}
