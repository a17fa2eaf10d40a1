package unnamed

import android.view.View
import androidx.core.os.BundleCompat
import host.AppHost
import host.HostApplication
import host.StartedAppTest
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import se.elnefen.carealot.internal.data.service.conversations.CreateConversationBody
import se.elnefen.carealot.internal.data.service.entity.CategoryEntity
import se.elnefen.main.DoktorMainActivity

/**
 * The chat's requests that the started app answers: a redirect to a category (the chat's web
 * bridge) starts that category's conversation from the home screen; a new profile asked for in a
 * chat message opens the add-profile screen for that message.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostApplication::class)
class ChatHostEventsTest : StartedAppTest() {
    @Test
    fun aCategoryRedirectStartsThatCategorysConversation() {
        val created = mutableListOf<Int>()
        val sdk = ChatKoinContext.get()
        sdk.declare<CategoryApi>(object : CategoryApi {
            override suspend fun getCategories(cacheControl: String) =
                Result2.Success(listOf(CategoryEntity(7, "Skin", priority = 0, staffOnly = false, disabled = false)))
        }, allowOverride = true)
        sdk.declare(Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ConversationsApi::class.java)) { _, method, args ->
            check(method.name == "createConversation") { method.name }
            created += (args[0] as CreateConversationBody).categoryId
            Result2.Failure("offline")
        } as ConversationsApi, allowOverride = true)
        runBlocking { sdk.get<CategoryRepository>().refreshCategories() }

        val activity = Robolectric.buildActivity(DoktorMainActivity::class.java).setup().get()
        AppHost.settle()
        activity.binding.bottomNavigation.findViewById<View>(R.id.navigation_home).performClick()
        AppHost.settle()
        // Another screen over home, as the chat is when its page asks for the category
        (activity.appNavigator as AppNavigator2).openCategoryScreen()
        AppHost.settle()
        runBlocking { activity.carealot.dispatchEvent(ChatEvent.OnOpenCategoryRequest(7)) }
        AppHost.settle()
        assertEquals(listOf(7), created)
    }

    @Test
    fun aNewProfileRequestOpensAddProfileForTheMessage() {
        val activity = Robolectric.buildActivity(DoktorMainActivity::class.java).setup().get()
        AppHost.settle()
        runBlocking { activity.carealot.dispatchEvent(ChatEvent.OnNewProfileRequested(12, "conversation-1")) }
        AppHost.settle()

        val screen = activity.supportFragmentManager.findFragmentById(R.id.main_content) as ComposeHostFragment
        val route = BundleCompat.getParcelable(screen.requireArguments(), "originPath", ScreenRoute::class.java)
        assertEquals(ScreenRoute.Widget(12, "conversation-1"), route)
    }
}
