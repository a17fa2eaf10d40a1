/*
 * Opens an exercise video through the navigator from a started main activity and builds the
 * activity that was started from that same intent. It then compares the screen with the
 * repository's video detail, read directly. The player view is found by walking the view tree, and
 * its current media item's URI must match the detail's video URL.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.media3.ui.PlayerView
import host.AppHost
import host.HostApplication
import host.StartedAppTest
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import se.elnefen.main.DoktorMainActivity
import se.elnefen.premium.exercisevideo.videodetail.ExerciseVideoActivity

/**
 * The exercise video screen, started as a tapped video starts it: it shows the video's
 * description and its player holds the video.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostApplication::class)
class ExerciseVideoActivityTest : StartedAppTest() {
    /**
     * Depth-first search: returns the view itself if it is a PlayerView, otherwise the first match
     * among its children in order, or null for a leaf or when no child matches.
     */
    private fun playerView(view: View): PlayerView? = view as? PlayerView
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { playerView(group.getChildAt(it)) } }

    @Test
    fun theVideoScreenPlaysTheVideo() {
        val main = Robolectric.buildActivity(DoktorMainActivity::class.java).setup().get()
        AppHost.settle()
        (main.appNavigator as AppNavigator2).openExerciseVideo("video_id_6", false, false)
        // Builds the video screen from the intent openExerciseVideo started, so it receives
        // exactly the extras the navigator put on it.
        val video = Robolectric.buildActivity(ExerciseVideoActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        val root = video.window.decorView
        // The expected description and URL come from the repository over an empty ExerciseApi
        // implementation; the cast fails the test if the result is not Success.
        val detail = (runBlocking { ExerciseVideoRepository(object : ExerciseApi {}).getVideoDetail() } as Result2.Success).value
        // The content comes in through AnimatedContent, whose measure waits for a draw.
        AppHost.settleUntil { detail.description in AppHost.visibleTexts(root) }
        // The whole visible text list must consist of the description alone.
        assertEquals(listOf(detail.description), AppHost.visibleTexts(root))
        assertEquals(detail.videoUrl, playerView(root)!!.player!!.currentMediaItem!!.localConfiguration!!.uri.toString())
    }
}
