package unnamed

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.core.os.bundleOf
import host.AppHost
import host.HostApplication
import host.StartedAppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import se.elnefen.main.DoktorMainActivity
import se.elnefen.premium.exercisevideo.videodetail.ExerciseVideoActivity

/**
 * One exercise category as the categories list opens it (ExerciseCategoryFragment under "params"):
 * its program and training videos show, and a tap on a video's card opens the exercise video
 * screen on that video, neither full screen nor from the start (the detail view). The top bar's
 * back then goes back one step, to the categories list.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostApplication::class)
class ExerciseCategoryFragmentTest : StartedAppTest() {
    @Test
    fun aTappedVideoOpensTheVideoScreenAndBackShowsTheCategories() {
        val activity = Robolectric.buildActivity(DoktorMainActivity::class.java).setup().get()
        AppHost.settle()
        (activity.appNavigator as AppNavigator2).replaceFragment(ExerciseCategoriesFragment())
        AppHost.settle()
        (activity.appNavigator as AppNavigator2).replaceFragment(
            ExerciseCategoryFragment().apply { arguments = bundleOf("params" to ExerciseCategoryViewModel.Parameters("3")) },
        )
        val root = activity.window.decorView
        // The category's content comes in through AnimatedContent, whose measure waits for a draw.
        AppHost.settleUntil { "Introfilm" in AppHost.visibleTexts(root) }
        assertEquals(AppHost.visibleTexts(root).toString(), 2, AppHost.visibleTexts(root).count { it == "Introfilm" })

        // Both of the category's cards carry the catalogue's title; each tap opens its own video.
        AppHost.clickText(root, "Introfilm")
        AppHost.settle()
        val shadow = shadowOf(activity)
        val opened = generateSequence { shadow.nextStartedActivity }.toList()
        assertEquals(listOf(ExerciseVideoActivity::class.java.name), opened.map { it.component!!.className }.distinct())
        assertEquals(
            setOf(ExerciseVideoViewModel.Parameters("video_id_6", false, false), ExerciseVideoViewModel.Parameters("video_id_35", false, false)),
            opened.map { it.getParcelableExtra<ExerciseVideoViewModel.Parameters>("params") }.toSet(),
        )

        semanticsNodes().first { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("Back") }
            .config[SemanticsActions.OnClick].action!!()
        AppHost.settle()
        val shown = activity.supportFragmentManager.findFragmentById(R.id.main_content)
        assertTrue(shown.toString(), shown is ExerciseCategoriesFragment)
    }
}
