package unnamed

import android.content.Intent
import host.AppHost
import host.LocalBackend
import java.lang.reflect.Proxy
import java.time.ZonedDateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import se.elnefen.carealot.CarealotCallActivity
import se.elnefen.carealot.internal.data.models.messages.CallStateChangeSocketMessage
import se.elnefen.carealot.internal.data.models.messages.CallStateData

/**
 * A staff member's call, on the call screen the SDK opens for it (CallSessionService.openCallScreen:
 * the call activity, whose CallFragment shows the incoming call): the accept button, with the call's
 * permissions granted, takes the call up on the server (its state fetched, its session marked
 * handled) and, the call active, joins its video session.
 */
@RunWith(RobolectricTestRunner::class)
internal class IncomingCallAcceptTest : ChatSdkTest() {
    @Test
    fun acceptingTheIncomingCallTakesItUp() {
        val koin = startChatSdk()
        // The calls' server API, as the SDK's graph hands it in: the call is active on session s-1
        val calls = mutableListOf<List<Any?>>()
        val api = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(CallService::class.java)) { _, method, args ->
            when (method.name) {
                "fetchCall" -> Result2.Success(CallStateChangeSocketMessage(1, ZonedDateTime.now(), "c-1", "staff-1", CallStateData("active", "", "s-1")))
                "markHandled" -> Result2.Success(Unit)
                "fetchSession" -> Result2.Success(CallSessionCredentials("s-1", "token-1", "key-1"))
                else -> null
            }.also { calls += listOf(method.name, args[0]) }
        } as CallService
        // The video session, as the SDK's graph hands it in
        val connected = mutableListOf<Any?>()
        val session = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(CallSession::class.java)) { _, method, args ->
            if (method.name == "connectSession") connected.addAll(args)
            null
        } as CallSession
        koin.loadModules(listOf(module { single<CallService> { api }; factory<CallSession> { session } }), allowOverride = true)
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(*PermissionGroups.mediaPermissions.toTypedArray())
        koin.get<CallStateMachine>().onCallStateChanged(CallState2.DeclinedState("s-1"), "c-1", 1, true)
        val intent = Intent(koin.get<CarealotImpl>().callIntent).putExtra("conversation_id", "c-1").putExtra("is_new_call", false)
        val activity = Robolectric.buildActivity(CarealotCallActivity::class.java, intent).setup().get()
        val call = activity.supportFragmentManager.findFragmentById(R.id.container) as CallFragment
        // The machine publishes its state on its own dispatcher
        repeat(50) { if (call.viewModel.state.value?.session !is CallViewModel.SessionState.IncomingCall) { Thread.sleep(100); AppHost.settle() } }

        call.viewModel.onAction(CallViewModel.UiAction.ButtonPressed(CallUiState.Button.ButtonType.ACCEPT_INCOMING_CALL))
        repeat(50) { if (calls.size < 3 || connected.isEmpty()) { Thread.sleep(100); AppHost.settle() } }

        assertEquals(listOf(listOf<Any?>("fetchCall", "c-1"), listOf<Any?>("markHandled", "s-1")), calls.filter { it[0] != "fetchSession" })
        // The call, now active, joins its video session with the credentials the server gives for it
        assertTrue(listOf("fetchSession", "c-1") in calls)
        assertEquals(listOf("s-1", "token-1", "key-1", null), connected)
    }

    /** A call taken up whose video session the server can't give shows the error on the call screen. */
    @Test
    fun aVideoSessionThatCantBeFetchedShowsAnError() {
        val koin = startChatSdk()
        val api = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(CallService::class.java)) { _, method, _ ->
            when (method.name) {
                "fetchCall" -> Result2.Success(CallStateChangeSocketMessage(1, ZonedDateTime.now(), "c-1", "staff-1", CallStateData("active", "", "s-1")))
                "markHandled" -> Result2.Success(Unit)
                "fetchSession" -> Result2.Failure("no session")
                else -> null
            }
        } as CallService
        koin.loadModules(listOf(module { single<CallService> { api } }), allowOverride = true)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*PermissionGroups.mediaPermissions.toTypedArray())
        koin.get<CallStateMachine>().onCallStateChanged(CallState2.DeclinedState("s-1"), "c-1", 1, true)
        val intent = Intent(koin.get<CarealotImpl>().callIntent).putExtra("conversation_id", "c-1").putExtra("is_new_call", false)
        val call = Robolectric.buildActivity(CarealotCallActivity::class.java, intent).setup().get()
            .supportFragmentManager.findFragmentById(R.id.container) as CallFragment
        repeat(50) { if (call.viewModel.state.value?.session !is CallViewModel.SessionState.IncomingCall) { Thread.sleep(100); AppHost.settle() } }

        call.viewModel.onAction(CallViewModel.UiAction.ButtonPressed(CallUiState.Button.ButtonType.ACCEPT_INCOMING_CALL))
        repeat(50) { if (call.childFragmentManager.findFragmentByTag("InfoDialog") == null) { Thread.sleep(100); AppHost.settle() } }

        assertTrue(call.childFragmentManager.findFragmentByTag("InfoDialog") != null)
    }

    /**
     * The hang-up button on the call screen ends the call through the SDK's own call API, on the app's
     * backend, and the next call in the conversation rings on: no end goes out over it. An end that the
     * server answers with 409 (the call is gone already) is done with too, whether the screen sent it or,
     * after it failed otherwise, the call state's collector.
     */
    @Test
    fun hangingUpEndsTheCallOnTheServer() {
        val koin = startChatSdk()
        val intent = Intent(koin.get<CarealotImpl>().callIntent).putExtra("conversation_id", "c-1").putExtra("is_new_call", false)
        val activity = Robolectric.buildActivity(CarealotCallActivity::class.java, intent).setup().get()
        val call = activity.supportFragmentManager.findFragmentById(R.id.container) as CallFragment
        val machine = koin.get<CallStateMachine>()
        fun ends() = backend.requests.count { "/call/end" in it }
        // Hangs up, the server answering the ends that follow with [statuses]; once no end is pending, call [n] rings
        fun hangUpAndRing(n: Int, vararg statuses: String) {
            endStatuses.addAll(statuses)
            val before = ends()
            call.viewModel.onAction(CallViewModel.UiAction.ButtonPressed(CallUiState.Button.ButtonType.HANGUP))
            repeat(100) { if (ends() < before + statuses.size || koin.get<CallStatePrefs>().getEndCall() != null) { Thread.sleep(100); AppHost.settle() } }
            machine.onCallStateChanged(CallState2.DeclinedState("s-$n"), "c-1", n, true)
            repeat(30) { if (ends() == before + statuses.size) { Thread.sleep(100); AppHost.settle() } }
            assertEquals(CallState2.DeclinedState("s-$n"), machine.currentState.state)
            assertEquals(backend.requests.toString(), before + statuses.size, ends())
        }

        hangUpAndRing(2, "200 OK")
        assertTrue(backend.requests.toString(), "POST /conversations/c-1/call/end reason=hangup" in backend.requests)
        hangUpAndRing(3, "409 Conflict")
        hangUpAndRing(4, "500 Internal Server Error", "409 Conflict")
    }

    companion object {
        // The SDK keeps the configuration of its first start in the process: the backend is up before either case starts it.
        // The statuses that the next ends are answered with
        private val endStatuses = java.util.concurrent.ConcurrentLinkedQueue<String>()
        private val backend = LocalBackend { line -> (endStatuses.takeIf { "/call/end" in line }?.poll() ?: "200 OK") to "{}" }

        @JvmStatic
        @BeforeClass
        fun startBackend() = backend.start()

        @JvmStatic
        @AfterClass
        fun stopBackend() = backend.stop()
    }
}
