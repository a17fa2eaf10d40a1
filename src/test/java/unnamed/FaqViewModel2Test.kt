/*
 * Writes a resource manifest and an FAQ file through AssetsStorageHelper, then builds
 * FaqViewModel2 over them with an English language config and an analytics listener that records
 * each event. The manifest's single entry, under "text/en/faq", names the file written right after
 * it. A valid file yields questions sorted by index, and a tap emits the navigation effect plus
 * one FaqOpenedEvent. A file with no "faqs" array leaves the list empty and shows the error
 * dialog.
 */
package unnamed

import android.os.Looper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import se.elnefen.models.faq.Faq

/**
 * The FAQ screen over the synced FAQ file (the downloaded manifest's entry wins over the bundled
 * one): its questions in their index order, a tapped one opened and tracked; an unreadable file
 * shows the error dialog.
 */
@RunWith(RobolectricTestRunner::class)
class FaqViewModel2Test {
    private val context = RuntimeEnvironment.getApplication()
    private val tracked = mutableListOf<AnalyticsEvent3>()
    /**
     * Only language is read; applicationInitialiser throws if it is accessed, so a test that
     * reaches it fails.
     */
    private val config = object : CommonConfig {
        override val applicationInitialiser get() = error("not used")
        override val language = AppLanguage.ENGLISH
    }

    /** The FAQ file as the resource sync stores it, and the view model as the graph builds it. */
    private fun synced(faq: String): FaqViewModel2 {
        // Dispatchers.Unconfined starts the helper's coroutines in the calling thread rather than
        // on a pool.
        val helper = AssetsStorageHelper(context, Dispatchers.Unconfined, Json)
        helper.writeFile("resources/manifest.json", """{"resources":{"text/en/faq":{"name":"faq","url":"https://static.example/faq","filename":"faq","sha1":"0","size":1}},"sha1":"0"}""".byteInputStream())
        helper.writeFile("resources/text/en/faq", faq.byteInputStream())
        val viewModel = FaqViewModel2(
            context, AssetStorage(helper, config),
            EventDispatcher(setOf(object : AnalyticsListener {
                override fun onEvent(event: AnalyticsEvent3) { tracked += event }
                override fun onUserIdSet(userId: String) {}
            })),
            Json, ErrorMapper(), object : ClientConfiguration { override fun getSupportEmail() = "support@mail.example" },
        )
        // The tests read faqItems without sending an action, so the load runs as the view model is
        // built; idling the looper lets that load finish.
        shadowOf(Looper.getMainLooper()).idle()
        return viewModel
    }

    @Test
    fun syncedQuestionsShowInIndexOrderAndATapOpensOne() = runBlocking {
        val viewModel = synced("""{"faqs":[{"question":"Cost?","answer":"Free","index":3},{"question":"Hours?","answer":"8-22","index":1}]}""")
        val faqs = viewModel.uiState.value.faqItems
        // Written as index 3 then index 1, shown as 1 then 3, so "Hours?" comes before "Cost?".
        assertEquals(listOf("Hours?", "Cost?"), faqs.map { it.question })
        // After sorting, faqs[1] is "Cost?", so both the effect and the tracked event carry that
        // question.
        viewModel.handleAction(FaqViewModel2.Action.OnFaqClicked(faqs[1]))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(FaqViewModel2.Effect.NavigateToFaqScreen(Faq("Cost?", "Free", 3)), viewModel.effects.first())
        assertEquals(listOf<AnalyticsEvent3>(FaqOpenedEvent("Cost?")), tracked)
    }

    @Test
    fun anUnreadableFaqFileShowsTheErrorDialog() {
        // Valid JSON, but with "questions" in place of "faqs", so it cannot be read as the FAQ
        // list.
        val state = synced("""{"questions":[]}""").uiState.value
        assertTrue(state.faqItems.isEmpty())
        assertTrue(state.errorDialogState is VisibilityState.Visible)
    }
}
