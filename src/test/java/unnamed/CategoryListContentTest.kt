/*
 * Drives the category screen's content composable in a bare Robolectric activity from one mutable
 * UI state, so the test can change that state and the composition follows. First the grid rows are
 * checked on screen and one card is clicked. Then the same state gains an open search, and its
 * results are checked and clicked. Every click lands in one shared list through the third
 * callback, so the final assertion checks the order of both phases at once.
 */
package unnamed

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.mutableStateOf
import android.view.View
import coil.ImageLoader
import host.AppHost
import kotlinx.collections.immutable.persistentListOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The category screen's content as the category fragment draws it: the view model's rows in the
 * card grid (header and category cards), and while a search is open its results (keyword rows and
 * the other category); a tapped card or row hands its category on.
 */
@RunWith(RobolectricTestRunner::class)
class CategoryListContentTest {
    /**
     * The id fills the first three fields, so each category here differs only by id and name, and
     * the trailing flags stay false and null.
     */
    private fun category(id: Int, name: String) = ListingCategory(id, id, id, name, false, null, false)

    @Test
    fun theGridShowsTheCategoryCardsAndTheSearchItsResults() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val picked = mutableListOf<String>()
        // Held in Compose state so that the later copy with a search recomposes the content
        // already set, with no second setContent.
        val state = mutableStateOf(CategoryListViewModel.UiState(items = listOf(
            DisplayItem.HeaderItem(UiText.PlainText("Seek care")),
            DisplayItem.CategoryItem(category(1, "Skin"), 2),
            DisplayItem.CategoryItem(category(2, "Cough"), 1),
        )))
        activity.setContent {
            // Reading state.value inside the composition subscribes it to the change made further
            // down.
            CategoryListContent(ImageLoader(activity), {}, {}, { picked += it.name }, state.value)
        }
        AppHost.settle()
        val root = activity.window.decorView
        assertTrue(AppHost.visibleTexts(root).containsAll(listOf("Seek care", "Skin", "Cough")))
        click(root, "Cough")

        state.value = state.value.copy(searchState = SearchState(isOpen = true, text = "rash", results = persistentListOf(
            ListingCategoryItem.Header("Skin and hair"),
            ListingCategoryItem.Category(category(1, "Skin"), "Rash", persistentListOf(0)),
            ListingCategoryItem.Other(category(9, "Something else")),
        )))
        AppHost.settle()
        val results = listOf("Skin and hair", "Rash", "Other")
        // The search rows can take more than one frame to appear, so this waits on the texts
        // themselves; the assertion below prints the texts seen if they never come.
        AppHost.settleUntil { AppHost.visibleTexts(root).containsAll(results) }
        assertTrue(AppHost.visibleTexts(root).toString(), AppHost.visibleTexts(root).containsAll(results))
        click(root, "Rash")
        click(root, "Other")
        // Cough is from the grid. The Rash row hands on its category, Skin. The row labelled Other
        // hands on Something else.
        assertEquals(listOf("Cough", "Skin", "Something else"), picked)
    }

    /**
     * Settles after each click so the callback has run before the next click or assertion.
     */
    private fun click(root: View, text: String) {
        AppHost.clickText(root, text)
        AppHost.settle()
    }
}
