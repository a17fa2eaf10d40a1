/*
 * Checks PremiumHealthViewModel against one proxy that implements both CarealotClient and
 * CarealotApi. It serves three categories: two flagged premium_health, one of them also
 * premium_assessment, and one without flags. tapSleep builds the view model, sends LoadCategories
 * and idles the looper. It then checks that Sleep is the only plain-text category item and that
 * Health check becomes the health status action, and finally sends Sleep's action. The two tests
 * differ only in what createConversation returns: a Conversation gives a NavigateToChat effect,
 * and an Error makes the error dialog visible.
 */
package unnamed

import android.os.Looper
import java.lang.reflect.Proxy
import java.util.Optional
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The premium health hub: only the premium categories are listed, the assessment one as the health
 * status entry; a tapped category opens its new chat, and a refused conversation shows its error.
 */
@RunWith(RobolectricTestRunner::class)
class PremiumHealthViewModelTest {
    /**
     * Wraps the flags in a conversation_meta_init object; for example "\"premium_health\":true"
     * gives {"conversation_meta_init":{"premium_health":true}}. Null flags leave the metadata
     * null, as for Skin.
     */
    private fun category(id: Int, name: String, flags: String?) = CarealotCategory(
        id, name, null, null, false, null, null, flags?.let { Json.parseToJsonElement("""{"conversation_meta_init":{$it}}""").jsonObject },
    )
    private val categories = listOf(
        category(1, "Sleep", "\"premium_health\":true"),
        category(2, "Health check", "\"premium_health\":true,\"premium_assessment\":true"),
        category(3, "Skin", null),
    )
    /**
     * A var, so a test can swap in an error outcome before tapSleep builds the view model.
     */
    private var outcome: ConversationOutcome = ConversationOutcome.Conversation("c-9", true)
    /**
     * Records the category id passed as the first argument of each createConversation call.
     */
    private val asked = mutableListOf<Int>()
    /**
     * Implementing both interfaces lets the same object be cast to CarealotClient for the view
     * model and to CarealotApi for the use case.
     */
    private val carealot = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(CarealotClient::class.java, CarealotApi::class.java)) { _, method, args ->
        when (method.name) {
            "categories" -> flowOf(categories)
            "observeAccount" -> flowOf(null)
            "createConversation" -> outcome.also { asked += args!![0] as Int }
            else -> TODO(method.name)
        }
    }
    /**
     * Every call throws, so the flows under test must not touch these assets.
     */
    private val assets = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(CommonAssets::class.java)) { _, _, _ -> TODO() } as CommonAssets
    private val config = object : CommonConfig {
        // Throws IllegalStateException if read; only language is expected to be used.
        override val applicationInitialiser get() = error("not used")
        override val language = AppLanguage.ENGLISH
    }

    /** As the graph builds it, with the screen's first action sent and a category tapped. */
    private fun tapSleep(): PremiumHealthViewModel {
        val viewModel = PremiumHealthViewModel(
            carealot as CarealotClient, Json,
            CreateConversationUseCase(carealot as CarealotApi, AccountStore(), UserProfileManager(DataStorage(RuntimeEnvironment.getApplication())), Optional.empty()),
            LegalTexts(config, assets), EventDispatcher(emptySet()),
        )
        viewModel.handleAction(PremiumHealthViewModel.Action.LoadCategories)
        shadowOf(Looper.getMainLooper()).idle()
        // single() throws unless exactly one category item has a plain-text title, so this also
        // asserts that only Sleep is listed that way.
        val sleep = viewModel.uiState.value.items.filterIsInstance<PremiumHealthViewModel.ListItem.CategoryItem>()
            .single { it.title is UiText.PlainText }
        assertEquals(UiText.PlainText("Sleep"), sleep.title)
        // The assessment category is offered as the health status entry, carrying its id 2 and
        // name, rather than as a list item.
        assertEquals(PremiumHealthViewModel.Action.OnHealthStatusClicked(2, "Health check"), viewModel.uiState.value.healthStatus?.action)
        viewModel.handleAction(sleep.action)
        shadowOf(Looper.getMainLooper()).idle()
        return viewModel
    }

    @Test
    fun onlyPremiumCategoriesAreListedAndATapOpensItsChat() = runBlocking {
        val viewModel = tapSleep()
        assertEquals(PremiumHealthViewModel.NavigationEffect.NavigateToChat("c-9", true), viewModel.events.first())
        // Exactly one conversation was requested, for Sleep's id 1.
        assertEquals(listOf(1), asked)
    }

    @Test
    fun aRefusedConversationShowsTheErrorDialog() {
        // The outcome must be set before tapSleep, because the tap is sent inside it.
        outcome = ConversationOutcome.Error(UiText.PlainText("Error"), UiText.PlainText("Try later"), ConversationOutcome.ErrorCode.OTHER)
        assertTrue(tapSleep().uiState.value.errorDialogState is VisibilityState.Visible)
    }
}
