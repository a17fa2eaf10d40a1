package unnamed

import host.AppHost
import host.HostApplication
import host.StartedAppTest
import java.net.ServerSocket
import java.util.Optional
import kotlin.concurrent.thread
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The premium hub's health profile in the started, signed-in app, its assessment served by a local
 * backend: the profile's view model, as the graph builds it, loads it and shows the latest result.
 * Runs in its own process: the graph's base URL is read once per process.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostApplication::class)
class PremiumHealthProfileTest : StartedAppTest() {
    companion object {
        private val server = ServerSocket(0)

        @JvmStatic
        @BeforeClass
        fun serve() {
            System.setProperty("doktor.api.url", "http://localhost:${server.localPort}/")
            thread(isDaemon = true) {
                runCatching {
                    while (true) server.accept().use { socket ->
                        val line = socket.getInputStream().bufferedReader().readLine()
                        val body = when {
                            "/v1/assessment " in line -> """{"results":[{"summary":"Earlier","createdAt":"2024-03-01T10:00:00Z","categoryResults":[]},""" +
                                """{"summary":"Latest","createdAt":"2025-03-01T10:00:00Z","categoryResults":[]},""" +
                                """{"summary":"First","createdAt":"2023-03-01T10:00:00Z","categoryResults":[]}]}"""
                            "/v1/premium/user " in line -> """{"isPremium":true,"orgNumber":"556677-8899"}"""
                            else -> "[]"
                        }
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
    fun theHealthProfileShowsTheLatestAssessment() {
        val component = (RuntimeEnvironment.getApplication() as BaseApplication).generatedComponent() as AppComponent
        signInStartedSdk()
        // As the graph builds the profile screen's view model
        val viewModel = PremiumHealthProfileViewModel(
            component.notifierProvider.get(), ErrorMapper2(), component.carealotProvider.get(), component.jsonProvider.get(),
            CreateConversationUseCase(component.carealotProvider.get(), component.getLanguage(), component.accountProvider.get(), Optional.of(component.localStorageProvider.get())),
        )
        viewModel.handleAction(PremiumHealthProfileViewModel.Action.LoadAssessment)
        AppHost.settleUntil { !viewModel.uiStateFlow.value.isLoading || viewModel.uiStateFlow.value.failedToInitializeDialogState != VisibilityState.Hidden }
        assertEquals(VisibilityState.Hidden, viewModel.uiStateFlow.value.failedToInitializeDialogState)
        assertEquals("Latest", viewModel.uiStateFlow.value.summary)
    }
}
