package unnamed

import android.app.Activity
import android.media.AudioManager
import android.os.Vibrator
import androidx.startup.InitializationProvider
import host.AppHost
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import se.elnefen.carealot.internal.calls.service.CallAndroidService

/**
 * A staff member's call while the app is in front: the call state machine's incoming call reaches
 * the SDK's call session service (CallSessionService.collectCallState), which starts the call
 * service for the conversation and opens the call screen on it.
 */
@RunWith(RobolectricTestRunner::class)
internal class IncomingCallScreenTest : ChatSdkTest() {
    @Test
    fun anIncomingCallOpensTheCallScreen() {
        val koin = startChatSdk()
        // The chat's server API, as the SDK's graph hands it in: the conversation isn't found
        val api = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ConversationsApi::class.java)) { _, method, _ ->
            if (method.name == "getConversation") Result2.Failure("not found") else null
        } as ConversationsApi
        koin.loadModules(listOf(module { single<ConversationsApi> { api } }), allowOverride = true)
        // The app in front: the process lifecycle the manifest's start provider starts, one screen resumed
        Robolectric.setupContentProvider(InitializationProvider::class.java)
        Robolectric.buildActivity(Activity::class.java).setup()
        AppHost.settle()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        app.clearNextStartedActivities()

        koin.get<CallStateMachine>().onCallStateChanged(CallState2.DeclinedState("s-1"), "c-1", 1, true)
        // The machine publishes its state on its own dispatcher
        repeat(50) { if (app.peekNextStartedActivity() == null) { Thread.sleep(100); AppHost.settle() } }

        val started = app.nextStartedActivity
        assertEquals(koin.get<CarealotImpl>().callIntent.component, started.component)
        assertEquals("c-1", started.getStringExtra("conversation_id"))
        assertEquals(CallAndroidService::class.java.name, app.nextStartedService.component?.className)
    }

    /** In vibrate mode the ringing call (the call service's tone player) vibrates, though vibrate-when-ringing is off. */
    @Test
    fun anIncomingCallVibratesInVibrateMode() {
        val koin = startChatSdk()
        val context = RuntimeEnvironment.getApplication()
        context.getSystemService(AudioManager::class.java)!!.ringerMode = AudioManager.RINGER_MODE_VIBRATE
        val vibrator = shadowOf(context.getSystemService(Vibrator::class.java))
        val player = koin.get<OutgoingIncomingTonePlayer>()
        player.startIncoming()
        repeat(50) { if (!vibrator.isVibrating) Thread.sleep(100) }
        player.stopIncoming()
        assertTrue(vibrator.isVibrating)
    }
}
