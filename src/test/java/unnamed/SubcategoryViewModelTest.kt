/*
 * Builds SubcategoryViewModel for parent category 1. A reflective fake CarealotApi serves four
 * categories and records the id passed to createConversation. After the main looper runs, the
 * state must show the parent's name as header and only subcategory 2 as an overview item. Tapping
 * that item must request a conversation for 2 and emit navigation to the chat the fake returns.
 * Feature settings are added to FeatureFlags when the instance is built and removed after the
 * test.
 */
package unnamed

import android.os.Looper
import android.webkit.CookieManager
import android.webkit.WebStorage
import androidx.lifecycle.SavedStateHandle
import java.lang.reflect.Proxy
import java.util.Optional
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The subcategory screen: the parent's enabled subcategories are listed, and a tap opens its chat. */
@RunWith(RobolectricTestRunner::class)
class SubcategoryViewModelTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * Holds the first argument of each createConversation call, so the test can see which category
     * the chat was asked for.
     */
    private val agentsAsked = mutableListOf<Int>()
    /**
     * Category 1 is the parent, and 2 and 3 point to it through the seventh argument. Category 3
     * differs from 2 only in its fifth argument, and only 2 is expected on screen. Category 4
     * points to 5, which is not listed.
     */
    private val categories = listOf(
        CarealotCategory(1, "Skin", null, null, false, null, null, null),
        CarealotCategory(2, "Rash", null, null, false, null, 1, null),
        CarealotCategory(3, "Acne", null, null, true, null, 1, null),
        CarealotCategory(4, "Cough", null, null, false, null, 5, null),
    )
    /**
     * Like a plain proxy, but the answer also gets the call's arguments, which are null for a
     * method that takes none.
     */
    private inline fun <reified T> fake(crossinline answer: (String, Array<Any?>?) -> Any?): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, method, args -> answer(method.name, args) } as T

    /**
     * Any method not named here returns null. createConversation always returns chat c-9 and
     * records its first argument as an Int.
     */
    private val carealot = fake<CarealotApi> { name, args ->
        when (name) {
            "categories" -> flowOf(categories)
            "observeAccount", "getCalendarView" -> flowOf(null)
            "createConversation" -> ConversationOutcome.Conversation("c-9", true).also { agentsAsked += args!![0] as Int }
            else -> null
        }
    }

    // The settings the screen reads, as fixed values like the app's release overrides
    private val settings = ReleaseFeatureValueProvider(FeatureKeys.searchHeaderOrder to "", FeatureToggles.enableFilterOfCategories to false)
        .also { FeatureFlags.providers.add(it) }

    @After
    fun dropSettings() {
        FeatureFlags.providers.remove(settings)
    }

    /**
     * Calls value on each get, so the WebStorage and CookieManager instances are fetched only when
     * asked for.
     */
    private fun <T> provider(value: () -> T) = object : Provider4<T> { override fun get() = value() }

    @Test
    fun listsTheEnabledSubcategoriesAndOpensTheChatOfTheTappedOne() {
        val storage = DataStorage(context)
        // The logout use case is needed only as a provider for AnalyticsTracker4 below.
        val logout = LogoutUseCase(
            LastActiveTracker(storage, ClientCommonConfig()), fake<CarealotClient> { _, _ -> null }, AnalyticsPermissions(context),
            storage, provider { WebStorage.getInstance() }, provider { CookieManager.getInstance() }, UserProfileManager(storage),
        )
        // As the app's graph builds it for the "parentId" the navigator passes
        val viewModel = SubcategoryViewModel(
            EventDispatcher(emptySet()), carealot, SavedStateHandle(mapOf("parentId" to 1)),
            CreateConversationUseCase(carealot, AccountStore(), UserProfileManager(storage), Optional.empty()),
            CareCategoryState(fake<CarealotClient> { _, _ -> null }, Optional.of(CategoryLocaleFilter(Json))),
            SearchResultBuilder,
            TypeAheadStateHandler(fake<SessionApi> { _, _ -> Result2.Failure() }, ChildRegistrationPreferences(context),
                AnalyticsTracker4(context, provider { logout }, Dispatchers.Main)),
            Router(CategoryLocaleFilter(Json), Json),
        )
        // Lets the view model collect the fake flows on the main looper before its state is read.
        shadowOf(Looper.getMainLooper()).idle()
        val state = viewModel.uiState.value
        assertEquals("Skin", state.header?.title)
        assertFalse(state.isLoading)
        // single() fails on zero or several items, so both the disabled category 3 and category 4,
        // which has another parent, must be left out.
        val item = state.overviewSections.single() as DisplayItem.CategoryItem
        assertEquals("Rash", item.category.name)

        viewModel.handleAction(SubcategoryViewModel.Action.OverviewItemClicked(item))
        shadowOf(Looper.getMainLooper()).idle()
        // The tapped item's category id, not the parent's, is passed to createConversation.
        assertEquals(listOf(2), agentsAsked)
        // first() suspends until a navigation event is available. The expected event holds the id
        // and flag the fake's createConversation returned.
        assertEquals(SubcategoryViewModel.NavigationEvent.NavigateToChat("c-9", true), runBlocking { viewModel.navigationEvents.first() })
    }
}
