/*
 * Builds the journal note view model from a saved note, with a client proxy whose only answered
 * method is conversations. That method returns a flow that starts at null. The test first checks
 * the title and sections taken from the saved note. It then publishes a conversation whose note
 * has an extra section and checks that the sections and staff picture follow it. Finally it checks
 * that a link click comes out as a URL navigation effect.
 */
package unnamed

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import java.lang.reflect.Proxy
import java.time.ZonedDateTime
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import se.elnefen.carealot.data.models.journal.JournalSection
import se.elnefen.carealot.data.models.journal.JournalSections

/**
 * A journal note opened from the timeline: its saved sections show at once, the note as its
 * conversation later carries it replaces them, the conversation's staff picture shows, and a link
 * in the note opens its page.
 */
@RunWith(RobolectricTestRunner::class)
class JournalNoteViewModelTest {
    /**
     * One fixed timestamp keeps the note and the conversation's message equal in everything but
     * their sections.
     */
    private val created = ZonedDateTime.parse("2026-11-03T10:15:00Z")
    private fun sections(vararg titles: String) = JournalSections(titles.map { JournalSection("Body", it) }.toTypedArray())
    private val conversations = MutableStateFlow<List<CarealotConversation>?>(null)
    private val carealot = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(CarealotClient::class.java)) { _, method, _ ->
        if (method.name == "conversations") conversations else TODO(method.name)
    } as CarealotClient
    /**
     * The assets proxy throws on every call.
     */
    private val assets = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(CommonAssets::class.java)) { _, _, _ -> TODO() } as CommonAssets

    @Test
    fun theNoteFollowsItsConversationAndALinkOpensItsPage() = runBlocking {
        val note = JournalNote(11, "c-2", created, "Dr A", sections("Rest"), "journal", "p-1", "Skin", null)
        // As the graph builds it, with the note the timeline hands on.
        val viewModel = JournalNoteViewModel(AccountItemsMapper(Json), carealot, assets, SavedStateHandle(mapOf("journalNote" to note)))
        // Runs what the view model queued on the main looper at construction, so the state
        // reflects the saved note.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Skin", viewModel.stateFlow.value.title)
        assertEquals(listOf("Rest"), viewModel.stateFlow.value.sections.map { it.title })
        // The conversation has the note's id c-2 and carries a message with note id 11 and two
        // sections, "Rest" then "Follow-up".
        conversations.value = listOf(CarealotConversation(
            "c-2", created, null, JournalNoteMessage(11, created, "c-2", "Dr A", sections("Rest", "Follow-up")),
            "https://img.example/dr-a.png", "Dr A", null, 7, ConversationState.CLOSED, "Skin", false, created, false, null, "p-1", null, null, null,
        ))
        // Lets the view model collect the new conversation list before the state is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("Rest", "Follow-up"), viewModel.stateFlow.value.sections.map { it.title })
        // The picture comes from the conversation's image URL, wrapped as a remote image source.
        assertEquals(ImageSource.Remote(imageUrl = "https://img.example/dr-a.png"), viewModel.stateFlow.value.profileImage)
        viewModel.handleAction(JournalNoteViewModel.UiEvent.LinkClicked("https://health.example/artiklar"))
        shadowOf(Looper.getMainLooper()).idle()
        // The link is not opened by the view model itself; it arrives as an effect for the screen
        // to act on.
        assertEquals(JournalNoteViewModel.NavigationEffect.NavigateToUrl("https://health.example/artiklar"), viewModel.effects.first())
    }
}
