/*
 * Loads exercise categories from the repository and exposes them as a state flow that moves from
 * Loading to either an error dialog or the category content. The UI drives everything through
 * handleAction, and navigation leaves as one-off events on a channel rather than as state. Loading
 * does not start by itself: the screen must send LoadCategories first.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import se.elnefen.premium.exercisevideo.service.ExerciseCategories

internal class ExerciseCategoriesViewModel(
    private val exerciseVideoRepository: ExerciseVideoRepository,
    private val errorMessageFactory: ErrorMapper,
) : ViewModel() {

    private val navigationChannel = EventChannel<NavigationEvent>()
    val navigationEvents = navigationChannel.flow

    /**
     * Stays Loading until the first LoadCategories finishes.
     */
    private val state = MutableStateFlow<CategoriesState>(CategoriesState.Loading)
    val uiState = state.asStateFlow()

    /**
     * A Failure has its error mapped into dialog content and shown as a visible Error state. A
     * Success becomes an intro item plus the mapped category list.
     */
    private suspend fun loadCategories() {
        when (val exerciseCategories = exerciseVideoRepository.getExercisesVideos()) {
            is Result2.Failure -> {
                val errorDialogState = VisibilityState.VisibleState(
                    errorMessageFactory.map(exerciseCategories.error)
                )
                state.update { CategoriesState.Error(errorDialogState) }
            }
            is Result2.Success -> {
                val introVideo = exerciseCategories.value.introItem()
                val categories = exerciseCategories.value.exerciseCategories()

                state.update { CategoriesState.CategoryContent(introVideo, categories) }
            }
        }
    }

    /**
     * Each action runs in its own coroutine on viewModelScope, so two quick actions may overlap,
     * for example two LoadCategories calls.
     */
    fun handleAction(action: Action) {
        viewModelScope.launch {
            when (action) {
                Action.LoadCategories -> loadCategories()
                Action.NavigateBack -> navigationChannel.send(NavigationEvent.NavigateBack)
                Action.HideErrorDialog -> {
                    // The dialog is hidden before the back event is sent, so the state left behind
                    // no longer shows it.
                    state.update { CategoriesState.Error(VisibilityState.Hidden) }
                    navigationChannel.send(NavigationEvent.NavigateBack)
                }
                is Action.OnCategoryClicked -> {
                    navigationChannel.send(NavigationEvent.NavigateToCategory(action.categoryId))
                }
            }
        }
    }

    sealed class CategoriesState {
        data object Loading : CategoriesState()

        data class Error(
            val errorDialogState: VisibilityState,
        ) : CategoriesState()

        data class CategoryContent(
            val introVideoItem: IntroVideoItem,
            val categories: ImmutableList<CategoryItem>,
        ) : CategoriesState()
    }

    sealed class NavigationEvent {
        data object NavigateBack : NavigationEvent()

        data class NavigateToCategory(
            val categoryId: String,
        ) : NavigationEvent()
    }

    sealed interface Action {
        data object LoadCategories : Action
        data object NavigateBack : Action
        data object HideErrorDialog : Action
        data class OnCategoryClicked(val categoryId: String) : Action
    }

    data class IntroVideoItem(
        val title: String,
        val description: String,
        val introUrl: String,
    )

    data class CategoryItem(
        val id: String,
        val categoryName: String,
        val description: String,
        val icon: BookingIcon,
    )
}

private fun ExerciseCategories.introItem() = ExerciseCategoriesViewModel.IntroVideoItem(
    title = title,
    description = description,
    introUrl = introVideoUrl,
)

/**
 * Builds one item per category, in the source order, with the icon wrapped as a Uri from iconUrl.
 * No categories gives an empty list.
 */
private fun ExerciseCategories.exerciseCategories() = categories.map {
    ExerciseCategoriesViewModel.CategoryItem(
        id = it.id,
        categoryName = it.name,
        description = it.shortDescription,
        icon = BookingIcon.Uri(it.iconUrl),
    )
}.toImmutableList()
