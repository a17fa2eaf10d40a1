package unnamed

import host.AppHost
import host.HostApplication
import host.LocalBackend
import host.StartedAppTest
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.component.get
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import se.elnefen.main.DoktorMainActivity

/**
 * Seeking care in the started app: the category screen lists the backend's categories; a category
 * with subcategories opens them, and a tapped subcategory starts its conversation (POST
 * /v2/conversations) for the account holder. Runs in its own process: the graph's base URL is
 * read once per process.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostApplication::class)
class CareCategoryConversationTest : StartedAppTest() {
    companion object {
        private val backend = LocalBackend { line ->
            val body = when {
                line.startsWith("GET /v2/categories ") -> listOf("7" to "Skin", "8" to "Rash").joinToString(",", "[", "]") { (id, name) ->
                    // Listed in the app's language, as the category filter requires
                    """{"id":$id,"name":"$name","priority":1,"staff_only":false,"disabled":false,""" +
                        (if (id == "8") "\"parent_id\":7," else "") + """"metadata":{"conversation_meta_init":{"translations":"sv,en"}}}"""
                }
                else -> "[]"
            }
            "200 OK" to body
        }

        @JvmStatic
        @BeforeClass
        fun serve() = backend.start()

        @JvmStatic
        @AfterClass
        fun stop() = backend.stop()
    }

    @Test
    fun aSubcategoryStartsItsConversation() {
        val activity = Robolectric.buildActivity(DoktorMainActivity::class.java).setup().get()
        val sdk = signInStartedSdk()
        runBlocking { sdk.get<CategoryRepository>().refreshCategories() }

        (activity.appNavigator as AppNavigator2).openCategoryScreen()
        val root = activity.window.decorView
        AppHost.settleUntil { "Skin" in AppHost.visibleTexts(root) }
        AppHost.clickText(root, "Skin")
        AppHost.settleUntil { activity.supportFragmentManager.findFragmentById(R.id.main_content) is SubcategoryFragment && "Rash" in AppHost.visibleTexts(root) }
        assertTrue(AppHost.visibleTexts(root).toString(), "Rash" in AppHost.visibleTexts(root))
        AppHost.clickText(root, "Rash")
        AppHost.settleUntil { backend.requests.any { it.startsWith("POST /v2/conversations ") } }

        // With no profile picked, the conversation is the account holder's own (account 1)
        assertTrue(backend.requests.toString(), backend.requests.any {
            it.startsWith("POST /v2/conversations ") && "\"category_id\":8" in it && "\"profile_id\":\"1\"" in it
        })
    }
}
