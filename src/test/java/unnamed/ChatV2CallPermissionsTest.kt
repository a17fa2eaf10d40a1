package unnamed

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import host.AppHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * The chat v2 screen's call button: the view model asks the screen for the call's permissions,
 * ChatV2Fragment's launcher asks for them, and a grant goes on to the call screen with a new call in
 * this conversation.
 */
@RunWith(RobolectricTestRunner::class)
internal class ChatV2CallPermissionsTest : ChatSdkTest() {
    private val chatV2 = ReleaseFeatureValueProvider(FeatureFlags.chatFunctionV2 to true)

    @After
    fun dropChatV2() {
        FeatureFlags.providers.remove(chatV2)
    }

    @Test
    fun aGrantedCallPermissionGoesOnToTheCall() {
        // The chat container picks the chat v2 screen
        FeatureFlags.providers.add(0, chatV2)
        startChatSdk()
        val app = RuntimeEnvironment.getApplication()
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        })
        shadowOf(app).grantPermissions(*PermissionGroups2.mediaPermissions.toTypedArray())
        val container = openChatContainer()
        val chat = container.childFragmentManager.fragments.single() as ChatV2Fragment

        // The top bar's call button
        chat.onAction(ChatEvent2.CallButtonClicked)
        AppHost.settle()

        val call = shadowOf(container.requireActivity()).nextStartedActivity
        assertEquals("c-1", call.getStringExtra("conversation_id"))
        assertEquals(true, call.getBooleanExtra("is_new_call", false))
    }
}
