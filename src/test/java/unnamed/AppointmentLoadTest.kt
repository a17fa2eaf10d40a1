package unnamed

import host.HostApplication
import host.StartedAppTest
import java.net.ServerSocket
import java.time.ZonedDateTime
import kotlin.concurrent.thread
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The urgent care list's appointments as the app's graph loads them from the backend: their dates
 * come as ISO-8601 text and decode to the appointment's start. Runs in its own process: the graph's
 * base URL is read once per process.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostApplication::class)
class AppointmentLoadTest : StartedAppTest() {
    companion object {
        private val server = ServerSocket(0)
        private val start = ZonedDateTime.parse("2030-01-02T20:00:00+01:00")

        @JvmStatic
        @BeforeClass
        fun serve() {
            System.setProperty("doktor.api.url", "http://localhost:${server.localPort}/")
            thread(isDaemon = true) {
                runCatching {
                    while (true) server.accept().use { socket ->
                        val line = socket.getInputStream().bufferedReader().readLine()
                        val body = if ("/v1/appointments?type=urgent_care_night " in line) """[{"id":"a1","start":"$start","end":null,"status":"booked",""" +
                            """"reason":null,"staffName":null,"address":"Sveavägen 2","clinicId":"c1","clinicName":"Norr","source":"collabodoc"}]""" else "[]"
                        socket.getOutputStream().apply {
                            write("HTTP/1.1 200 OK\r\nContent-Type: application/json\r\nContent-Length: ${body.toByteArray().size}\r\nConnection: close\r\n\r\n$body".toByteArray())
                            flush()
                        }
                    }
                }
            }
        }

        @JvmStatic
        @AfterClass
        fun stop() {
            System.clearProperty("doktor.api.url")
            server.close()
        }
    }

    @Test
    fun theNightListsAppointmentsLoadWithTheirStart() {
        val component = (RuntimeEnvironment.getApplication() as BaseApplication).generatedComponent() as AppComponent
        val result = runBlocking { component.notificationHandlerProvider.get().loadAppointments(UrgentCareActionType.URGENT_CARE_NIGHT) }
        assertEquals(result.toString(), listOf(start.toInstant()), (result as? Result2.Success)?.value?.map { it.start?.toInstant() })
    }
}
