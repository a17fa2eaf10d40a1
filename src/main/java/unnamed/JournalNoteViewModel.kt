/*
 * Holds the UI state for one journal note screen, starting from the note passed in through
 * SavedStateHandle. Two collectors started in init watch the client's conversations stream. One
 * updates the profile image from the note's conversation, and the other replaces the sections from
 * matching journal notes. UI events go to JournalNoteActionHandler, and navigation effects are
 * exposed through effects.
 */
package unnamed

import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import se.elnefen.carealot.data.models.journal.JournalSections
import java.util.Locale

class JournalNoteViewModel(
    private val modelMappers: ModelMappers,
    private val carealot: CarealotClient,
    commonAssets: CommonAssets,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {

    /**
     * checkNotNull throws IllegalStateException when the saved state has no "journalNote", so the
     * ViewModel cannot be built without one.
     */
    private val journalNote: JournalNote = checkNotNull(savedStateHandle["journalNote"])

    data class JournalSectionUi(
        val title: String,
        val body: String
    )

    data class UiState(
        val title: String,
        val subtitle: String,
        val categoryImage: ImageSource?,
        val profileImage: ImageSource,
        val sections: List<JournalSectionUi>
    )

    /**
     * The subtitle is formatted once, with the locale current at construction. The profile image
     * starts as the fallback resource until a conversation arrives.
     */
    private val state = MutableStateFlow(
        value = UiState(
            title = journalNote.categoryTitle,
            subtitle = dateFormatter
                .withLocale(getCurrentLocale())
                .format(journalNote.createdDate),
            categoryImage = journalNote
                .categoryImage
                ?.let { ImageSource.Uri(it) },
            profileImage = ImageSource.Resource(2131231105),
            sections = mapSections(journalNote.sections)
        )
    )

    val stateFlow = state.asStateFlow()

    sealed class UiEvent {
        data object UserPressedNavigateBack : UiEvent()
        data class LinkClicked(val url: String) : UiEvent()
    }

    sealed class NavigationEffect {
        data object NavigateBack : NavigationEffect()
        data class NavigateToUrl(val url: String) : NavigationEffect()
    }

    internal val effectChannel = EventChannel<NavigationEffect>()

    val effects: EventFlow<NavigationEffect> = effectChannel.flow

    // Each screen event becomes its navigation effect
    fun handleAction(event: UiEvent) {
        // Each event runs in its own viewModelScope coroutine, which is cancelled when the
        // ViewModel is cleared.
        viewModelScope.launch { JournalNoteActionHandler(event, this@JournalNoteViewModel).handleAction() }
    }

    init {
        viewModelScope.launch {
            // A null conversation list or no conversation with the note's id maps to null, which
            // observeProfile turns into the fallback image.
            carealot
                .conversations()
                .map { conversations -> conversations?.firstOrNull { it.id == journalNote.conversationId } }
                .collect(::observeProfile)
        }

        viewModelScope.launch {
            // Updates sections from journal notes in each emitted list; a null list is treated as
            // empty.
            carealot
                .conversations()
                .collect { conversations ->
                    conversations.orEmpty().mapNotNull { it.journalNote }.findJournal(journalNote.conversationId)
                }
        }
    }

    // Uses the app-specific locale when one is set, otherwise the system default.
    private fun getCurrentLocale(): Locale {
        val locales = AppCompatDelegate.getApplicationLocales()
        // The emptiness check guarantees that index 0 exists in the app-specific list.
        return if (!locales.isEmpty) {
            locales[0]!!
        } else {
            LocaleListCompat.getDefault()[0]!!
        }
    }

    /**
     * A conversation with a staff avatar URL yields a remote image; without one, it yields the
     * same fallback resource as elsewhere.
     */
    private val CarealotConversation.image: ImageSource
        get() {
            val url = staffAvatarUrl
            if (url != null) {
                return ImageSource.Remote(imageUrl = url)
            }

            return ImageSource.Resource(2131231105)
        }

    private suspend fun observeProfile(profileData: CarealotConversation?) {
        state.update { old ->
            old.copy(
                profileImage = profileData
                    ?.image
                    ?: ImageSource.Resource(2131231105)
            )
        }
    }

    private suspend fun JournalNoteMessage.onSections(sections: JournalSections) {
        state.update { state ->
            state.copy(
                sections = mapSections(sections)
            )
        }
    }

    private fun mapSections(sections: JournalSections): List<JournalSectionUi> {
        return sections
            .sections
            .map { JournalSectionUi(it.title, it.body) }
    }

    private suspend fun List<JournalNoteMessage>.findJournal(conversationId: String) {
        // Every matching note with non-null sections updates the state in turn, so the last match
        // in the list wins.
        forEach {
            if (it.conversationId == conversationId) {
                it.sections?.let { sections ->
                    it.onSections(sections)
                }
            }
        }
    }
}
