/*
 * Renders two completed-call rows in one column and reads back their visible texts. Both rows are
 * built from status messages with the same start time and staff id, differing only in duration: 60
 * seconds and 125 seconds. Only texts beginning with "Video call" are compared, so other text in
 * the rows does not affect the check.
 */
package unnamed

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.ComposeView
import coil.ImageLoader
import host.AppHost
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import se.elnefen.carealot.internal.data.models.StaffProfile
import java.time.ZonedDateTime

/**
 * The chat's completed-call row (view type 23, a call hung up), bound as MessageListAdapter binds
 * it: the staff name and the call's start time, and the call's length only once it passes 90 s.
 */
@RunWith(RobolectricTestRunner::class)
internal class CompletedCallRowTest {
    @Test
    fun theRowShowsTheCallLengthOnlyPast90Seconds() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val holder = ComposeViewHolder4(ComposeView(activity), DoktorConfiguration().toCarealotConfig(), ImageLoader(activity))
        val staff = StaffProfile(id = "s-1", displayName = "Anna", role = AssignmentState.STAFF)
        val time = ZonedDateTime.parse("2026-01-05T10:15:00+01:00")
        // The duration goes in both as a Long and as an Int, carrying the same seconds value.
        fun call(seconds: Long) =
            ViewCallStatusMessage(CallState2.Idle, CallStateChangeReason.HANGUP, "s-1", seconds, seconds.toInt(), "c-1", time, "s-1", 23)
        activity.setContent {
            Column {
                // The returned composable lambda is invoked directly with the current composer and
                // zero as its changed flags.
                StaffProfileContent(staff, holder, call(60), BubblePosition.NOT_IN_GROUP).invoke(currentComposer, 0)
                StaffProfileContent(staff, holder, call(125), BubblePosition.NOT_IN_GROUP).invoke(currentComposer, 0)
            }
        }
        AppHost.settle()

        val summary = "Video call with Anna at ${DateFormatUtils.formatTime(time)}"
        val texts = AppHost.visibleTexts(activity.window.decorView)
        // 125 s is 2 min 5 s, so only the second row gets a length suffix; the 60 s row shows the
        // summary alone.
        assertEquals(texts.toString(), listOf(summary, "$summary 2 min 5 s"), texts.filter { it.startsWith("Video call") })
    }
}
