/*
 * Opens the timeline through the app navigator, then pushes a JournalNoteFragment with a note in
 * its arguments, as a tapped timeline entry would. It waits until the note's Compose back button
 * exists, invokes that button's click action and expects the timeline back in the main container.
 */
package unnamed

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.core.os.bundleOf
import host.AppHost
import host.HostApplication
import host.StartedAppTest
import java.time.ZonedDateTime
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import se.elnefen.carealot.data.models.journal.JournalSection
import se.elnefen.carealot.data.models.journal.JournalSections
import se.elnefen.main.DoktorMainActivity

/**
 * A journal note opened from the timeline in the started app: the note's top-bar back goes back one
 * step, to the timeline.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostApplication::class)
class JournalNoteEffectCollectorTest : StartedAppTest() {
    /**
     * Compose stores a content description as a list of strings, so the node is matched against a
     * one-element list; the first node with exactly "Back" wins.
     */
    private fun backButton() = semanticsNodes().firstOrNull { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("Back") }

    @Test
    fun backOnTheNoteGoesBackToTheTimeline() {
        val activity = Robolectric.buildActivity(DoktorMainActivity::class.java).setup().get()
        AppHost.settle()
        val navigator = activity.appNavigator as AppNavigator
        navigator.openTimeline()
        AppHost.settle()
        val note = JournalNote(
            11, "c-2", ZonedDateTime.parse("2026-11-03T10:15:00Z"), "Dr A",
            JournalSections(arrayOf(JournalSection("Body", "Rest"))), "journal", "p-1", "Skin", null,
        )
        // As the timeline opens a tapped note
        navigator.navigate(JournalNoteFragment().apply { arguments = bundleOf("journalNote" to note) })
        // Waiting only for the fragment is not enough; its Compose tree must also be built before
        // the button can be found.
        AppHost.settleUntil { activity.supportFragmentManager.findFragmentById(R.id.main_content) is JournalNoteFragment && backButton() != null }

        // The click is invoked as a semantics action, not a touch; a missing node or action throws
        // and fails the test.
        backButton()!!.config[SemanticsActions.OnClick].action!!()
        AppHost.settle()
        val shown = activity.supportFragmentManager.findFragmentById(R.id.main_content)
        assertTrue(shown.toString(), shown is TimelineFragment)
    }
}
