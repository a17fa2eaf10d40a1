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
 * handled).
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
                else -> null
            }.also { calls += listOf(method.name, args[0]) }
        } as CallService
        koin.loadModules(listOf(module { single<CallService> { api } }), allowOverride = true)
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(*PermissionGroups.mediaPermissions.toTypedArray())
        koin.get<CallStateMachine>().onCallStateChanged(CallState2.DeclinedState("s-1"), "c-1", 1, true)
        val intent = Intent(koin.get<CarealotImpl>().callIntent).putExtra("conversation_id", "c-1").putExtra("is_new_call", false)
        val activity = Robolectric.buildActivity(CarealotCallActivity::class.java, intent).setup().get()
        val call = activity.supportFragmentManager.findFragmentById(R.id.container) as CallFragment
        // The machine publishes its state on its own dispatcher
        repeat(50) { if (call.viewModel.state.value?.session !is CallViewModel.SessionState.IncomingCall) { Thread.sleep(100); AppHost.settle() } }

        call.viewModel.onAction(CallViewModel.UiAction.ButtonPressed(CallUiState.Button.ButtonType.ACCEPT_INCOMING_CALL))
        repeat(50) { if (calls.size < 2) { Thread.sleep(100); AppHost.settle() } }

        assertEquals(listOf(listOf<Any?>("fetchCall", "c-1"), listOf<Any?>("markHandled", "s-1")), calls)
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
