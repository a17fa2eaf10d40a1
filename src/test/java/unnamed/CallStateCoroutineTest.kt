package unnamed

import android.app.Activity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The SDK's call states, as the call-state step maps them: a call this device started that the
 * server reports connected is Connecting until its video session connects, then Active from that
 * moment.
 */
@RunWith(RobolectricTestRunner::class)
class CallStateCoroutineTest {
    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun aConnectedCallIsConnectingUntilItsVideoSessionConnects() {
        CarealotSdk.initialise(RuntimeEnvironment.getApplication(), DoktorConfiguration().toCarealotConfig(), Activity::class.java, NoOpListener2(), null)
        val koin = ChatKoinContext.get()
        // Its own SDK instance, over this graph (CarealotImpl.instance is one per process).
        val sdk = CarealotImpl()
        val machine = koin.get<CallStateMachine>()
        koin.get<SdkPreferences>().saveLatestStartedCallId("c-1")
        machine.onCallStateChanged(CallState2.NoAnswerState("s-1"), "c-1", 1, true)
        machine.onCallStateChanged(CallState2.Connected("s-1"), "c-1", 2, true)
        // The machine publishes its state on its own dispatcher.
        repeat(50) { if (machine.callStateFlow.value.state !is CallState2.Connected) Thread.sleep(100) }

        val connecting = runBlocking { sdk.callStates().first() }
        assertEquals(CallState.Connecting.INSTANCE, connecting.callState)
        assertEquals("c-1", connecting.conversationId)

        val before = System.currentTimeMillis()
        koin.get<DetailDefinition>().update(ConnectionState.Connected)
        val active = runBlocking { sdk.callStates().first() }.callState as CallState.Active
        assertTrue(active.callStartTime in before..System.currentTimeMillis())
    }
}
