/*
 * Renders the journal content inside a bare Compose activity and checks it in two ways: the first
 * test reads drawn pixels together with semantics bounds, and the second reads visible texts after
 * the state changes. In the first test, the decor view is drawn into a bitmap. Entry middles come
 * from the semantics tree, found through root and all, and dot centres come from runs of the
 * divider colour in one pixel column. The two lists are then paired in top-to-bottom order. The
 * second test replaces a mutable UiState and settles before reading texts, so the content has to
 * recompose from the new state.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import android.view.View
import android.view.ViewGroup
import coil.ImageLoader
import host.AppHost
import java.time.YearMonth
import java.time.ZonedDateTime
import kotlin.math.abs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import unnamed.TimelineScreenViewModel as JournalTimelineViewModel

/**
 * The journal timeline as the timeline fragment draws it: each entry's dot on the timeline line sits
 * level with the middle of its own entry, for a tall entry and a short one alike, and the period
 * header follows the entries once they load.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class JournalScreenTest {
    /**
     * Walks the view tree depth-first and returns the first view that is a Compose root, which
     * gives access to its semantics owner. It returns null if no view in the tree is one, and the
     * caller's !! turns that into a test failure.
     */
    private fun root(view: View): ViewRootForTest? = view as? ViewRootForTest
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { root(group.getChildAt(it)) } }

    /**
     * Flattens a semantics subtree in pre-order: the node itself, then each child's subtree in
     * order. The list's order therefore follows the tree, not the screen position, which is why
     * the date bounds are sorted below.
     */
    private fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }

    @Test
    fun eachDotSitsLevelWithTheMiddleOfItsEntry() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val time = ZonedDateTime.parse("2026-11-03T10:15:00Z")
        val short = "Skin"
        val tall = "Follow-up on the cough"
        // Both entries share one month and one timestamp, so they differ only by title. The same
        // date text is therefore drawn twice.
        val events = listOf(short, tall).map { JournalTimelineViewModel.Event(YearMonth.from(time), it, time, null, true, null) }
        var lineColor = Color.Unspecified
        activity.setContent {
            PatientTheme {
                // Captured during composition so that the pixel scan looks for exactly the divider
                // colour the theme supplies. It is only read after settling, by which time
                // composition has run.
                lineColor = AppTheme.colors.divider
                JournalScreenContent(JournalTimelineViewModel.UiState("2026-11", true, events), ImageLoader(activity), {}, {})
            }
        }
        // Layout must be done here, because the decor view's width and height size the bitmap and
        // Bitmap.createBitmap rejects a zero width or height.
        AppHost.settle()
        val view = activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        // Under the NATIVE graphics mode this draw produces real pixels, which getPixel reads back
        // below.
        view.draw(Canvas(bitmap))

        // An entry's middle: between its date's top and its title's bottom (the card's padding is
        // the same above and below).
        val nodes = all(root(view)!!.semanticsOwner.unmergedRootSemanticsNode)
        // Returns the bounds of the first node whose text list holds exactly this title. first
        // throws NoSuchElementException if no node carries it.
        fun bounds(text: String) = nodes.first { node -> node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true }.boundsInWindow
        // Two nodes match, one per entry. Sorting by top makes index 0 the upper entry, and the
        // pairing below relies on the list showing the short entry above the tall one, as in
        // events.
        val dates = nodes.filter { node -> node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == time.toAppTime() } == true }
            .map { it.boundsInWindow }.sortedBy { it.top }
        // The middle of an entry is halfway between its date's top and its title's bottom. For
        // example, a date top of 100 and a title bottom of 160 give a middle of 130.
        val middles = listOf(short, tall).mapIndexed { i, title -> (dates[i].top + bounds(title).bottom) / 2 }

        // The dots: runs of the line's colour down a column inside the dots' left half, away from
        // the line through their centre.
        val color = lineColor.toArgb()
        // Finds the leftmost column that holds the line colour anywhere. The scan column, left +
        // 3, then lies three pixels into the leftmost drawn shape. first throws if the colour
        // never appears.
        val left = (0 until bitmap.width).first { x -> (0 until bitmap.height).any { y -> bitmap.getPixel(x, y) == color } }
        val dots = mutableListOf<Float>()
        var start = -1
        // The loop runs to bitmap.height inclusive, one row past the last. At that row on is
        // forced false, so a run still open at the bottom edge gets closed.
        for (y in 0..bitmap.height) {
            val on = y < bitmap.height && bitmap.getPixel(left + 3, y) == color
            if (on && start < 0) start = y
            // A run from start to y - 1 has its centre at (start + y - 1) / 2. For example, rows
            // 40 through 49, switched off at 50, give 44.5.
            if (!on && start >= 0) { dots += (start + y - 1) / 2f; start = -1 }
        }
        // Exactly two runs means one dot per entry, with no other pixel of that colour crossing
        // the scan column.
        assertEquals(dots.toString(), 2, dots.size)
        // zip pairs the dots top to bottom with the middles in entry order, and each pair may
        // differ by at most 3 pixels.
        dots.zip(middles).forEach { (dot, middle) -> assertTrue("dots $dots, entry middles $middles", abs(dot - middle) <= 3f) }
    }

    @Test
    fun theHeaderShowsTheLoadedEntriesPeriod() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val time = ZonedDateTime.parse("2025-03-14T09:00:00Z")
        // Starts with an empty list under one period label. Because of that, the final assertion
        // shows that the header follows the replaced state and not the first one.
        val state = mutableStateOf(JournalTimelineViewModel.UiState("2026-11", true, emptyList()))
        activity.setContent { PatientTheme { JournalScreenContent(state.value, ImageLoader(activity), {}, {}) } }
        AppHost.settle()

        // Replaces the whole state with one entry and a different period label. The header is
        // expected to switch to the new label.
        state.value = JournalTimelineViewModel.UiState("2025-03", true, listOf(JournalTimelineViewModel.Event(YearMonth.from(time), "Skin", time, null, true, null)))
        AppHost.settle()
        val view = activity.window.decorView
        // One draw pass sits between two settles, so any work that waits for drawing runs before
        // the texts are read.
        view.draw(Canvas(Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)))
        AppHost.settle()

        val texts = AppHost.visibleTexts(view)
        // Both halves are needed: the new label must be present and the old one must be gone.
        assertTrue(texts.toString(), "2025-03" in texts && "2026-11" !in texts)
    }
}
