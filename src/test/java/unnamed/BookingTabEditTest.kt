/*
 * Runs the started main activity against a LocalBackend that answers each request by its request
 * line. The test seeds the SDK's store with the booked conversation and the repository with the
 * backend's booking, then opens the appointments tab through the navigator. From there it drives
 * the UI by visible texts, settling until each expected text, request or dismissal appears. The
 * feature-flag provider is placed at the head of the providers list for the test and removed after
 * it.
 */
package unnamed

import host.AppHost
import host.HostApplication
import host.LocalBackend
import host.StartedAppTest
import java.time.ZonedDateTime
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.component.get
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import se.elnefen.main.DoktorMainActivity

/**
 * The appointments tab of the started app (the navigator's openAllBookings): a chat booking's edit button opens the booking sheet,
 * whose times come from the backend; picking a time moves the booking (PUT from-slot) and closes
 * the sheet; opened again, its cancel button cancels it (POST cancellation) and closes it, and the tab's row shows it. Runs in its own process: the graph's base URL is
 * read once per process.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostApplication::class)
class BookingTabEditTest : StartedAppTest() {
    companion object {
        /**
         * The booking starts at START; the only slot offered is SLOT, a day later, so the answers
         * to the move and the cancel both carry SLOT.
         */
        private const val START = "2030-01-07T10:00:00+01:00"
        private const val SLOT = "2030-01-08T09:00:00+01:00"
        /**
         * Builds one booking's JSON with end equal to start. The list answers it booked at START,
         * the move answers booked at SLOT and the cancel answers cancelled at SLOT.
         */
        private fun booking(status: String, start: String) = """{"id":"b-1","staff_id":null,"conversation_id":"c-1","status":"$status",""" +
            """"start":"$start","end":"$start","filter":"gp","clinic_id":null,"is_editable_to":"2030-01-06T10:00:00+01:00"}"""

        /**
         * Prefixes ending in a space match only that exact path. The slots prefix has no trailing
         * space, so it also matches a query string. Any other request gets 200 with "[]".
         */
        private val backend = LocalBackend { line ->
            val body = when {
                line.startsWith("GET /calendar/bookings ") -> """{"bookings":[${booking("booked", START)}]}"""
                line.startsWith("GET /calendar/slots/availability") -> """{"slots":[{"start":"$SLOT","end":"$SLOT"}],"next_start":"2030-01-09"}"""
                line.startsWith("PUT /calendar/bookings/b-1/from-slot ") -> booking("booked", SLOT)
                line.startsWith("POST /calendar/bookings/b-1/cancellation ") -> booking("cancelled", SLOT)
                else -> "[]"
            }
            "200 OK" to body
        }

        @JvmStatic
        @BeforeClass
        fun serve() = backend.start()

        @JvmStatic
        @AfterClass
        fun stop() = backend.stop()
    }

    /**
     * Provider that turns the new appointments screen on.
     */
    private val newScreen = ReleaseFeatureValueProvider(Feature.NEW_APPOINTMENTS_SCREEN to true)

    @After
    fun dropFlag() {
        // Runs in @After, so the flag is dropped even when an assertion fails.
        FeatureFlags.providers.remove(newScreen)
    }

    @Test
    fun theEditButtonOpensTheSheetThatMovesAndCancelsTheBooking() {
        // Put at the head of the providers list, ahead of the providers already there.
        FeatureFlags.providers.add(0, newScreen)
        val activity = Robolectric.buildActivity(DoktorMainActivity::class.java).setup().get()
        val sdk = signInStartedSdk()
        // Seeds conversation "c-1" as BOOKED; it is the conversation the backend booking's
        // conversation_id points at.
        sdk.get<ReactiveStore>().updateConversation(
            Conversation("c-1", ZonedDateTime.now(), ConversationState.BOOKED, "p-1", 1, null, CallState2.Idle, 0, emptyList(), metadata = null, customerMetadata = null),
            true,
        )
        // Loads the backend's booking into the repository before the tab opens.
        runBlocking { sdk.get<BookingRepository>().refreshBookingsList() }

        (activity.appNavigator as AppNavigator2).openAllBookings()
        val root = activity.window.decorView
        val edit = activity.getString(R.string.common_edit)
        AppHost.settleUntil { edit in AppHost.visibleTexts(root) }
        // Queries the fragment manager on every call, so it reflects the sheet closing; it returns
        // null when there is no sheet or more than one.
        fun sheet() = activity.supportFragmentManager.fragments.filterIsInstance<BookingDialogFragment>().singleOrNull()
        AppHost.clickText(root, edit)
        AppHost.settle()

        // The sheet's dialog has its own window and view tree, so its texts are searched there and
        // not under root.
        var sheet = sheet()!!.dialog!!.window!!.decorView
        // The slot time formatted the same way the sheet shows it, so it can be found by text.
        val time = DateFormatUtils.formatTime(ZonedDateTime.parse(SLOT))
        AppHost.settleUntil { time in AppHost.visibleTexts(sheet) }
        AppHost.clickText(sheet, time)
        AppHost.settle()
        // Confirms the picked time.
        AppHost.clickText(sheet, activity.getString(R.string.booking_button_title))
        // Waits until both the move request has been sent and the sheet has closed.
        AppHost.settleUntil { backend.requests.any { it.startsWith("PUT /calendar/bookings/b-1/from-slot ") } && sheet() == null }
        assertTrue(backend.requests.toString(), backend.requests.any { it.startsWith("PUT /calendar/bookings/b-1/from-slot ") })
        assertNull("the sheet closes after the move", sheet())

        AppHost.clickText(root, edit)
        AppHost.settle()
        // Opening again creates a new sheet, so its view tree is looked up again.
        sheet = sheet()!!.dialog!!.window!!.decorView
        val cancel = activity.getString(R.string.booking_policy_cancel)
        AppHost.settleUntil { cancel in AppHost.visibleTexts(sheet) }
        AppHost.clickText(sheet, cancel)
        AppHost.settle()
        // The cancel text is clicked a second time after settling; only then does the test wait
        // for the cancellation request.
        AppHost.clickText(sheet, cancel)
        AppHost.settleUntil { backend.requests.any { it.startsWith("POST /calendar/bookings/b-1/cancellation ") } && sheet() == null }
        assertTrue(backend.requests.toString(), backend.requests.any { it.startsWith("POST /calendar/bookings/b-1/cancellation ") })
        assertNull("the sheet closes after the cancel", sheet())
        // The tab's row shows the booking as the backend answered it.
        val cancelled = activity.getString(R.string.label_status_text_cancelled)
        // Waits for the row to pick up the cancelled status.
        AppHost.settleUntil { cancelled in AppHost.visibleTexts(root) }
        assertTrue(AppHost.visibleTexts(root).toString(), cancelled in AppHost.visibleTexts(root))
    }
}
