package unnamed

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import host.AppHost
import kotlinx.collections.immutable.persistentListOf
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import se.elnefen.clinic.models.Location

/**
 * The urgent care detail's content with the callbacks in the order UrgentCareDetailScreen hands
 * them (back, call, book, form, map, url, exit): the phone button calls, the 1177 button opens the
 * unit's site and the clinic's map area ("Navigera till") opens the map.
 */
@RunWith(RobolectricTestRunner::class)
class UrgentCareDetailButtonsTest {
    private fun clicked(type: BookingType2, text: (ComponentActivity) -> String): List<String> {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val clinic = ClinicDetails("c1", "Norr", "Sveavägen 2", "Norr akut", "", type, null, Location(59.3, 18.1), persistentListOf())
        val actions = mutableListOf<String>()
        activity.setContent {
            UrgentCareDetailScaffold(
                ClinicState(false, clinic, VisibilityState.Hidden),
                { actions += "back" }, { actions += "call" }, { actions += "book" }, { actions += "form" },
                { actions += "map" }, { actions += "url" }, { actions += "exit" },
            )
        }
        AppHost.settle()
        AppHost.clickText(activity.window.decorView, text(activity))
        return actions
    }

    @Test
    fun eachButtonRunsTheActionItIsNamedFor() {
        assertEquals(listOf("call"), clicked(BookingType2.PHONE) { it.getString(R.string.urgent_care_book_phone) })
        assertEquals(listOf("url"), clicked(BookingType2.WEB_1177) { it.getString(R.string.urgent_care_book_1177) })
        assertEquals(listOf("map"), clicked(BookingType2.PHONE) { "Navigera till" })
    }
}
