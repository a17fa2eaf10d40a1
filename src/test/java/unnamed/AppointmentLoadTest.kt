/*
 * Serves the night urgent care list and the static clinic data of c1 from a local backend, and
 * loads them through the app's own graph. One test checks that the appointment's start, sent as
 * ISO-8601 text, decodes to the same instant. The other builds UrgentCareDetailViewModel from the
 * graph's providers, waits for loading to end, asks for the map and expects the clinic's
 * coordinates. Every other path answers 200 with an empty array.
 */
package unnamed

import androidx.lifecycle.SavedStateHandle
import host.AppHost
import host.HostApplication
import host.LocalBackend
import host.StartedAppTest
import java.util.Optional
import java.time.ZonedDateTime
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import se.elnefen.booking.models.AppointmentSource

/**
 * The urgent care list's appointments as the app's graph loads them from the backend: their dates
 * come as ISO-8601 text and decode to the appointment's start. Runs in its own process: the graph's
 * base URL is read once per process.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostApplication::class)
class AppointmentLoadTest : StartedAppTest() {
    companion object {
        /**
         * A fixed date with an explicit offset. Comparing instants keeps the check independent of
         * the zone the decoder picks.
         */
        private val start = ZonedDateTime.parse("2030-01-02T20:00:00+01:00")

        /**
         * "$start" embeds the ZonedDateTime's text form, "2030-01-02T20:00+01:00", where zero
         * seconds are left out.
         */
        private val backend = LocalBackend { line ->
            val body = if ("/v1/appointments?type=urgent_care_night " in line) """[{"id":"a1","start":"$start","end":null,"status":"booked",""" +
                """"reason":null,"staffName":null,"address":"Sveavägen 2","clinicId":"c1","clinicName":"Norr","source":"collabodoc",""" +
                """"metadata":{"description":null,"name":"Norr akut","url":null,"phone":null,"kindId":null,"categoryId":null}}]"""
            else if ("/v1/clinic/static-clinics?clinicId=c1 " in line) """{"clinics":[{"clinicId":"c1","address":"Sveavägen 2","location":{"latitude":59.3,"longitude":18.1},""" +
                """"openingHours":{"MONDAY":[{"start":"08:00","end":"17:00"}]}}]}"""
            else "[]"
            "200 OK" to body
        }

        @JvmStatic
        @BeforeClass
        fun serve() = backend.start()

        @JvmStatic
        @AfterClass
        fun stop() = backend.stop()
    }

    @Test
    fun theNightListsAppointmentsLoadWithTheirStart() {
        // The components come from the graph the host application built, so the loader uses the
        // local backend's base URL.
        val component = (RuntimeEnvironment.getApplication() as BaseApplication).generatedComponent() as AppComponent
        val result = runBlocking { component.notificationHandlerProvider.get().loadAppointments(UrgentCareActionType.URGENT_CARE_NIGHT) }
        // Starts are compared as instants, since the decoded offset may differ. A failure or a
        // null start shows as a mismatch, with the whole result as the message.
        assertEquals(result.toString(), listOf(start.toInstant()), (result as? Result2.Success)?.value?.map { it.start?.toInstant() })
    }

    @Test
    fun anUrgentCareClinicsMapOpensAtItsLocation() {
        val component = (RuntimeEnvironment.getApplication() as BaseApplication).generatedComponent() as AppComponent
        val params = UrgentCareDetailViewModel.Parameters("c1", "Norr akut", UrgentCareActionType.URGENT_CARE_NIGHT, AppointmentSource.COLLABODOC)
        val viewModel = UrgentCareDetailViewModel(
            component.notificationHandlerProvider.get(), component.httpClientProvider.get(), ErrorMapper2(), component.jsonProvider.get(),
            component.settingsStoreProvider.get(),
            CreateConversationUseCase(component.carealotProvider.get(), component.getLanguage(), component.accountProvider.get(), Optional.of(component.localStorageProvider.get())),
            component.carealotProvider.get(), SavedStateHandle(mapOf("params" to params)),
        )
        // The clinic data, location included, has arrived once loading ends, so only then is the
        // map requested.
        AppHost.settleUntil { !viewModel.uiState.value.showLoadingIndicator }
        viewModel.handleAction(UrgentCareDetailAction.OpenMap)
        AppHost.settle()
        // The timeout makes a missing event fail after five seconds instead of hanging. The cast
        // fails if a different navigation comes first.
        val event = runBlocking { withTimeout(5_000) { viewModel.events.first() } } as NavigationAction2.NavigateToLocation
        // The coordinates must be the static clinic's location, 59.3 and 18.1.
        assertEquals(listOf(59.3, 18.1), listOf(event.latitude, event.longitude))
    }
}
