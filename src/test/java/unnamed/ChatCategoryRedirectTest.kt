/*
 * Starts the whole app over an SDK graph whose category API and conversations API are fakes. It
 * then dispatches a category request event and records which category a conversation is created
 * for. The categories are refreshed before the activity starts, so category 7 is already held when
 * the event arrives. The conversations proxy accepts only createConversation and answers it with a
 * failure, so the request body is all the test observes.
 */
package unnamed

import android.view.View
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
 * The chat's page asks for another category (its web bridge): the started app goes home and
 * starts that category's conversation there, as a category link does.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostApplication::class)
class ChatCategoryRedirectTest : StartedAppTest() {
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
            // Records the category id from the request body, the only value this test asserts.
            created += (args[0] as CreateConversationBody).categoryId
            Result2.Failure("offline")
        } as ConversationsApi, allowOverride = true)
        // Fills the repository's list before the app runs, so category 7 is known when the request
        // comes.
        runBlocking { sdk.get<CategoryRepository>().refreshCategories() }

        val activity = Robolectric.buildActivity(DoktorMainActivity::class.java).setup().get()
        AppHost.settle()
        activity.binding.bottomNavigation.findViewById<View>(R.id.navigation_home).performClick()
        AppHost.settle()
        // Another screen over home, as the chat is when its page asks for the category
        (activity.appNavigator as AppNavigator2).openCategoryScreen()
        AppHost.settle()
        // Seven matches the only category the fake API lists.
        runBlocking { activity.carealot.dispatchEvent(ChatEvent.OnOpenCategoryRequest(7)) }
        // Waits on the recorded create call itself, not on any screen state.
        AppHost.settleUntil { created.isNotEmpty() }
        assertEquals(listOf(7), created)
    }
}
