package unnamed

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.SavedStateHandle
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The language sheet's view model: a pressed language is selected, save makes it the app's language. */
@RunWith(RobolectricTestRunner::class)
class LanguageSelectionViewModelTest {
    private val tracked = mutableListOf<AnalyticsEvent3>()
    private val listener = object : AnalyticsListener {
        override fun onEvent(event: AnalyticsEvent3) {
            tracked += event
        }

        override fun onUserIdSet(userId: String) = Unit
    }

    private lateinit var activity: AppCompatActivity

    @Test
    fun savingThePressedLanguageSetsTheAppLocalesTracksItAndGoesBack() {
        // The sheet runs inside an activity, whose AppCompat delegate hands the app's locales on.
        activity = Robolectric.buildActivity(AppCompatActivity::class.java)
            .also { it.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat) }.create().get()
        // As the graph builds it, with the origin the navigator puts in the sheet's arguments.
        val viewModel = LanguageSelectionViewModel(
            EventDispatcher(setOf(listener)),
            SavedStateHandle(mapOf("origin" to LanguageOrigin.SETTINGS)),
        )
        assertEquals(listOf(false, true), viewModel.viewState.value.languages.map { it.isSelected })

        // The screen's row hands its label on a tap, its save button the save.
        viewModel.onAction(LanguageSelectionViewModel.UserAction.UserPressLanguage(LanguageSelectionViewModel.LanguageResource.Swedish.label))
        shadowOf(Looper.getMainLooper()).idle()
        val state = viewModel.viewState.value
        assertEquals(listOf(true, false), state.languages.map { it.isSelected })
        assertFalse(state.showExplanation)

        viewModel.onAction(LanguageSelectionViewModel.UserAction.UserPressSaveLanguage)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("sv-SE", AppCompatDelegate.getApplicationLocales().toLanguageTags())
        assertEquals(listOf(CareEvent.SessionLanguageChangedEvent("sv", "settings")), tracked)
        assertEquals(LanguageSelectionViewModel.NavigationEvent.NavigateBack, runBlocking { viewModel.languageFlow.first() })
    }
}
