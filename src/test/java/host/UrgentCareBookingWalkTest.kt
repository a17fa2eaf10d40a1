package host

import backend.BackendServer
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import org.junit.AfterClass
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import unnamed.BookingFragment2
import unnamed.R
import unnamed.SignatureFragment
import unnamed.clickInWindows
import unnamed.windowTexts

/**
 * An urgent-care booking from the started app against the backend stand-in (stubs/backend), on one's
 * own data where the patient's listed clinic is clinic-2 and the urgent-care slots are clinic-1's: a
 * new person starts an urgent-care conversation, books a time from its booking request, and home's
 * card of the conversation opens the booking's edit screen, which shows the clinic that the booking
 * is at. Runs in its own process; the window is a tall phone's, so home's list reaches the card.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostApplication::class, qualifiers = "h1000dp")
class UrgentCareBookingWalkTest : StartedAppTest() {
    companion object {
        val backend = BackendServer(referenceData { data ->
            val listed = data["listing_clinics"]!!.jsonArray.map { JsonObject(it.jsonObject + ("id" to JsonPrimitive("clinic-2"))) }
            JsonObject(data + ("listing_clinics" to JsonArray(listed)))
        })

        @JvmStatic
        @BeforeClass
        fun serve() { System.setProperty("doktor.api.url", backend.start()) }

        @JvmStatic
        @AfterClass
        fun stop() { backend.shutdown(); System.clearProperty("doktor.api.url") }
    }

    @Test
    fun anUrgentCareBookingsEditScreenShowsTheClinicItIsAt() {
        val activity = startSignedUpForChat()
        activity.seekCareIn("Urgent care booking")
        activity.onBackPressedDispatcher.onBackPressed()
        AppHost.settle()
        activity.onBackPressedDispatcher.onBackPressed()
        AppHost.settleUntil { activity.screen() is SignatureFragment && windowTexts().containsAll(listOf("Ongoing", "Urgent care booking")) }

        // A staff member asks for a booking of the urgent-care clinic's kind; its times are clinic-1's
        val account = backend.state.accounts.values.single()
        val conversation = account.conversations.values.single()
        synchronized(backend.state) { backend.state.addMessage(account, conversation, "booking.request", buildJsonObject { put("filter", """{"kind_id":"kind-1"}"""); putJsonArray("state") {} }, by = "staff-1") }
        clickInWindows("Urgent care booking")
        AppHost.settleUntil { "Book an appointment" in windowTexts() }
        clickInWindows("Book an appointment")
        AppHost.settleUntil { "09:20" in windowTexts() }
        clickInWindows("09:20")
        AppHost.settleUntil { "Book" in windowTexts() }
        clickInWindows("Book")
        AppHost.settleUntil { "Book a time" !in windowTexts() }
        activity.onBackPressedDispatcher.onBackPressed()
        AppHost.settleUntil { activity.screen() is SignatureFragment && "Urgent care booking" in windowTexts() }

        clickInWindows("Urgent care booking")
        AppHost.settleUntil { activity.screen() is BookingFragment2 && windowTexts().any { it.startsWith("Test Clinic") } }
        assertTrue(windowTexts().toString(), windowTexts().containsAll(listOf("Visit at the clinic", "Test Clinic Centrum")))
        assertFalse(windowTexts().toString(), "Test Clinic Syd" in windowTexts())
    }
}
