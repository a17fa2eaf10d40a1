package unnamed

import android.os.Looper
import java.time.Duration
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The premium hub's exercise categories: the catalogue's intro and categories show, a tapped category opens. */
@RunWith(RobolectricTestRunner::class)
class ExerciseCategoriesViewModelTest {
    @Test
    fun theCatalogueShowsAndATappedCategoryOpens() = runBlocking {
        // As the graph builds it, over the exercise repository and its API.
        val viewModel = ExerciseCategoriesViewModel(ExerciseVideoRepository(object : ExerciseApi {}), ErrorMapper2())
        viewModel.handleAction(ExerciseCategoriesViewModel.Action.LoadCategories)
        // The catalogue answers after its half-second wait.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val content = viewModel.uiState.value as ExerciseCategoriesViewModel.CategoriesState.CategoryContent
        assertEquals(listOf("1", "2", "3", "4", "5", "6"), content.categories.map { it.id })
        assertEquals(true, content.introVideoItem.introUrl.startsWith("http"))
        viewModel.handleAction(ExerciseCategoriesViewModel.Action.OnCategoryClicked(content.categories[2].id))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(ExerciseCategoriesViewModel.NavigationEvent.NavigateToCategory("3"), viewModel.navigationEvents.first())
    }
}
