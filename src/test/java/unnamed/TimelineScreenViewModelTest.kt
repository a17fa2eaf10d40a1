/*
 * Builds TimelineScreenViewModel over a reflective CarealotClient that serves three closed
 * conversations, one archived conversation with a journal note, and one category with an image.
 * After the main looper runs, the timeline must hold three entries in time order. The note's
 * conversation comes first, then the closed one without a note, marked as a dummy, then the
 * archived conversation, labelled and pictured by its category. The conversation with no close
 * time is left out.
 */
package unnamed

import android.net.Uri
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import java.lang.reflect.Proxy
import java.time.ZonedDateTime
import kotlinx.coroutines.flow.flowOf
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import se.elnefen.carealot.data.models.journal.JournalSection
import se.elnefen.carealot.data.models.journal.JournalSections

/**
 * The journal timeline: closed and finished (history) conversations and journal notes, newest
 * first, under their category's name and image; a note's entry carries the note.
 */
@RunWith(RobolectricTestRunner::class)
class TimelineScreenViewModelTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * The note is newer than the close time, so the noted conversation sorts first.
     */
    private val noteTime = ZonedDateTime.parse("2026-11-03T10:15:00Z")
    private val closedTime = ZonedDateTime.parse("2026-09-20T08:00:00Z")

    /**
     * Every conversation made here is CLOSED and created a day before closedTime. Each has its own
     * note and close time, and its category name becomes the entry's label.
     */
    private fun conversation(id: String, category: String, note: JournalNoteMessage?, closed: ZonedDateTime?) = CarealotConversation(
        id, closedTime.minusDays(1), null, note, null, null, null, 7, ConversationState.CLOSED, category,
        false, closed, false, null, "p-1", null, null, null,
    )

    @Test
    fun listsNotesAndClosedConversationsNewestFirst() {
        val note = JournalNoteMessage(11, noteTime, "c-2", "Dr A", JournalSections(arrayOf(JournalSection("Rest", "Advice"))))
        // c-3 has no close time, and the expected three labels show that it gets no entry.
        val conversations = listOf(
            conversation("c-1", "Cough", null, closedTime),
            conversation("c-2", "Skin", note, noteTime),
            conversation("c-3", "Open", null, null),
        )
        // A finished conversation, in the history only, with its note
        val finishedNote = JournalNoteMessage(12, closedTime.minusDays(30), "c-9", "Dr B", JournalSections(arrayOf(JournalSection("Eczema", "Cream"))))
        // The last argument, 9, matches the id of the Allergy category below, which gives this
        // entry its label and image.
        val history = listOf(ArchivedConversation2("c-9", closedTime.minusDays(31), null, finishedNote, 9))
        val image = Uri.parse("https://img.example/allergy.png")
        val categories = listOf(CarealotCategory(9, "Allergy", null, image, false, null, null, null))
        // Any other method returns null.
        val carealot = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(CarealotClient::class.java)) { _, method, _ ->
            when (method.name) {
                "conversations" -> flowOf(conversations)
                "conversationHistory" -> flowOf(history)
                "categories" -> flowOf(categories)
                else -> null
            }
        } as CarealotClient
        // As the app's graph builds it (index 89)
        val viewModel = TimelineScreenViewModel(
            AccountItemsMapper(Json), ClientCommonConfig(), carealot, UserProfileManager(DataStorage(context)), context, SavedStateHandle(),
        )
        // Runs the view model's collection of the fake flows on the main looper before its state
        // is read.
        shadowOf(Looper.getMainLooper()).idle()

        val state = viewModel.uiState.value
        // The title is the year and month of noteTime, the time of the newest entry.
        assertEquals("2026-11", state.title)
        // Newest first: Skin's note time, then Cough's close time, then the archived note's time,
        // which is 30 days before closedTime.
        assertEquals(listOf("Skin", "Cough", "Allergy"), state.events.map { it.typeLabel })
        val first = state.events[0]
        assertEquals(false, first.isDummy)
        assertEquals("c-2", first.journal!!.conversationId)
        assertEquals("Advice", first.journal!!.sections.sections.single().title)
        // The closed conversation without a note is marked as a dummy entry.
        assertEquals(true, state.events[1].isDummy)
        val finished = state.events[2]
        assertEquals("Cream", finished.journal!!.sections.sections.single().title)
        // The category's image URI becomes both the entry's icon and its journal's category image.
        assertEquals(BookingIcon.Uri(image), finished.iconType)
        assertEquals(image, finished.journal!!.categoryImage)
    }
}
