package unnamed

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import host.AppHost
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import se.elnefen.clinic.models.Location

/**
 * The listing clinic information screen's body as its view model's loaded state draws it: the
 * clinic's location section (title, address, the clinic on the map, today's opening hours with the
 * hours note, and the contact card with the phone number).
 */
@RunWith(RobolectricTestRunner::class)
class LocationSectionContentTest {
    @Test
    fun theLoadedClinicShowsItsLocationSection() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val state = ListingClinicInformationUiState(
            "c-1", "Sveavägen 2", "Vårdcentralen Norr", "08-123", listOf("Vaccination"), Location(59.34, 18.06),
            true, "08:00–17:00", "Closed on public holidays", false, VisibilityState.Hidden, true, null,
        )
        activity.setContent {
            ListingClinicInformationContent(state, {}, {}, {}, {}, {})
        }
        AppHost.settle()
        val texts = AppHost.visibleTexts(activity.window.decorView)
        assertTrue(texts.toString(), texts.containsAll(listOf(
            "Location", "Sveavägen 2", "Opening hours", "Open today 08:00–17:00", "Closed on public holidays", "Vårdcentralen Norr", "08-123",
        )))
    }
}
