package unnamed

import android.app.Activity
import android.telecom.Connection
import java.lang.reflect.Proxy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * A call's connection that the user or the system hangs up ends the conversation's call on the
 * server and is then disconnected, so the call ends in telecom too.
 */
@RunWith(RobolectricTestRunner::class)
class BaseCallConnectionTest {
    @After
    fun tearDown() {
        stopKoin()
    }

    /** Starts the SDK with a calls API whose endCall answers [endCall]; returns the ends it was asked for. */
    private fun startWithCalls(endCall: () -> Any?): List<List<Any?>> {
        CarealotSdk.initialise(RuntimeEnvironment.getApplication(), DoktorConfiguration().toCarealotConfig(), Activity::class.java, NoOpListener2(), null)
        val ends = mutableListOf<List<Any?>>()
        val api = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(CallService::class.java)) { _, method, args ->
            if (method.name == "endCall") { ends += listOf(args[0], args[1]); endCall() } else null
        } as CallService
        ChatKoinContext.get().loadModules(listOf(module { single<CallService> { api } }), allowOverride = true)
        return ends
    }

    private fun hangUp(): Connection {
        val connection = BaseCallConnection("c-1", false)
        connection.onDisconnect()
        repeat(50) { if (connection.state != Connection.STATE_DISCONNECTED) Thread.sleep(100) }
        return connection
    }

    @Test
    fun hangingUpDisconnectsTheConnection() {
        val ends = startWithCalls { Result2.Success(Unit) }

        val connection = hangUp()

        assertEquals(listOf(listOf<Any?>("c-1", "no_connect")), ends)
        assertEquals(Connection.STATE_DISCONNECTED, connection.state)
    }

    /** An end that fails with an exception still leaves the connection disconnected. */
    @Test
    fun aFailedEndStillDisconnects() {
        startWithCalls { throw IllegalStateException("no network") }

        assertEquals(Connection.STATE_DISCONNECTED, hangUp().state)
    }
}
