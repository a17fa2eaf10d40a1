/*
 * Renders the exercise catalogue from ExerciseCategoriesViewModel: it asks for the categories on
 * entry and draws whichever CategoriesState uiState holds. Taps and back never navigate directly;
 * they go to handleAction. The view model answers on navigationEvents, and the LaunchedEffect
 * collector turns each answer into a navigator call, either going back or replacing the fragment
 * with ExerciseCategoryFragment.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.core.os.bundleOf
import androidx.hilt.navigation.compose.hiltViewModel

/**
 * The exercise categories over ExerciseCategoriesViewModel: the catalogue's intro and its
 * categories. A tapped category opens its videos (ExerciseCategoryFragment, under "params"), back
 * leaves the screen, and the error dialog's button hides it and leaves.
 */
@Composable
internal fun ExerciseCategoryListScreen(
    viewModel: ExerciseCategoriesViewModel = hiltViewModel(),
    navigator: AppNavigator2 = injectedNavigator(),
) {
    ScreenBackground(AppTheme.colors.background)
    // Keyed on the view model, so the catalogue is asked for once per instance.
    DisposableEffect(viewModel) {
        // The effect body runs when it first enters composition, and its empty onDispose means
        // leaving the screen does not cancel or undo the load.
        viewModel.handleAction(ExerciseCategoriesViewModel.Action.LoadCategories)
        onDispose { }
    }
    // Collection stops when the screen leaves composition and restarts if a different view model
    // instance is passed.
    LaunchedEffect(viewModel) {
        viewModel.navigationEvents.collect { event ->
            when (event) {
                is ExerciseCategoriesViewModel.NavigationEvent.NavigateBack -> navigator.navigateBack()
                is ExerciseCategoriesViewModel.NavigationEvent.NavigateToCategory -> navigator.replaceFragment(
                    ExerciseCategoryFragment().apply {
                        // The category id travels wrapped in Parameters under "params", the key
                        // the category screen's view model reads.
                        arguments = bundleOf("params" to ExerciseCategoryViewModel.Parameters(event.categoryId))
                    },
                )
            }
        }
    }
    // Back goes through the view model as well, which answers with NavigateBack on
    // navigationEvents.
    val onBack = { viewModel.handleAction(ExerciseCategoriesViewModel.Action.NavigateBack) }
    val onCategoryClick = { id: String -> viewModel.handleAction(ExerciseCategoriesViewModel.Action.OnCategoryClicked(id)) }
    val state by viewModel.uiState.collectAsState()
    // Content shows the list, Error shows StateDialog with an empty first callback and a second
    // one that sends HideErrorDialog, and Loading shows a spinner.
    when (val current = state) {
        is ExerciseCategoriesViewModel.CategoriesState.CategoryContent -> Scaffold(
            topBar = { CategoryTopBar(title = current.introVideoItem.title, onBack = onBack) },
            backgroundColor = AppTheme.colors.background,
        ) { padding ->
            LazyColumn(modifier = Modifier.padding(padding)) {
                // The intro description is the list's first row, so it scrolls away with the
                // categories.
                item {
                    Text(
                        text = current.introVideoItem.description,
                        modifier = Modifier.padding(AppTheme.spacing.medium),
                        color = AppTheme.colors.onSurface,
                        style = AppTheme.typography.body,
                    )
                }
                // One clickable row per category, showing its name over its description; the row's
                // padding sits inside the click area.
                items(current.categories) { category ->
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable { DelegatingInvoker(onCategoryClick, category).invoke() }
                            .padding(AppTheme.spacing.medium),
                    ) {
                        Text(text = category.categoryName, color = AppTheme.colors.onSurface, style = AppTheme.typography.title)
                        Text(text = category.description, color = AppTheme.colors.onSurface, style = AppTheme.typography.body)
                    }
                }
            }
        }

        is ExerciseCategoriesViewModel.CategoriesState.Error -> StateDialog(
            current.errorDialogState,
            { },
            { viewModel.handleAction(ExerciseCategoriesViewModel.Action.HideErrorDialog) },
        )

        is ExerciseCategoriesViewModel.CategoriesState.Loading -> CircularProgress()
    }
}
