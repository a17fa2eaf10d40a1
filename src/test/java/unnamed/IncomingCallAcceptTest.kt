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

    /** The hang-up button on the call screen ends the call through the SDK's own call API, on the app's backend. */
    @Test
    fun hangingUpEndsTheCallOnTheServer() {
        val koin = startChatSdk()
        val intent = Intent(koin.get<CarealotImpl>().callIntent).putExtra("conversation_id", "c-1").putExtra("is_new_call", false)
        val activity = Robolectric.buildActivity(CarealotCallActivity::class.java, intent).setup().get()
        val call = activity.supportFragmentManager.findFragmentById(R.id.container) as CallFragment

        call.viewModel.onAction(CallViewModel.UiAction.ButtonPressed(CallUiState.Button.ButtonType.HANGUP))
        repeat(100) { if (backend.requests.none { "/call/end" in it }) { Thread.sleep(100); AppHost.settle() } }

        assertTrue(backend.requests.toString(), "POST /conversations/c-1/call/end reason=hangup" in backend.requests)

        // A second call in the same conversation rings: the ended call's end is not sent again over it
        val machine = koin.get<CallStateMachine>()
        machine.onCallStateChanged(CallState2.DeclinedState("s-2"), "c-1", 2, true)
        repeat(30) { if (backend.requests.count { "/call/end" in it } < 2) { Thread.sleep(100); AppHost.settle() } }
        assertEquals(CallState2.DeclinedState("s-2"), machine.currentState.state)
        assertEquals(backend.requests.toString(), 1, backend.requests.count { "/call/end" in it })
    }

    companion object {
        // The SDK keeps the configuration of its first start in the process: the backend is up before either case starts it.
        private val backend = LocalBackend { "200 OK" to "{}" }

        @JvmStatic
        @BeforeClass
        fun startBackend() = backend.start()

        @JvmStatic
        @AfterClass
        fun stopBackend() = backend.stop()
    }
}
