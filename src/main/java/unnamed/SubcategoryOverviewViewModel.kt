package unnamed

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * parentId is read with !!, so creating this ViewModel without a "parentId" argument in the
 * SavedStateHandle throws before anything loads.
 */
@HiltViewModel
class SubcategoryOverviewViewModel @Inject constructor(
    commonAnalytics: EventDispatcher,
    private val carealot: CarealotClient,
    savedStateHandle: SavedStateHandle,
    createConversationUseCase: CreateConversationUseCase,
    public val subcategoriesRepository: CareCategoryState,
) : ViewModel() {

    // Initialize StateFlow. The list starts empty.
    val state = MutableStateFlow(UiState())

    // Read-only view of the state
    val uiState = state.asStateFlow()

    // Conflated channel exposed as a flow
    val events = Channel<Any>(Channel.CONFLATED).receiveAsFlow()

    // Retrieve the argument from the SavedStateHandle (key must match navigation)
    private val parentId: Int = savedStateHandle.get<Int>("parentId")!!

    /**
     * Property initializers above run first, so parentId is set before these launches. Header and
     * profiles load in separate coroutines, so they may finish in either order.
     */
    init {
        // Load category header
        viewModelScope.launch {
            loadHeaderData()
        }

        // Load professional profiles
        viewModelScope.launch {
            loadProfiles()
        }

    }

    // The parent category's name and image, from the first category list; no match leaves no header
    private suspend fun loadHeaderData() {
        carealot.categories().first()
            ?.firstOrNull { it.id == parentId }
            ?.let { category -> state.update { it.copy(header = SubcategoryHeaderData(category.name, category.imageUri)) } }
    }

    // The parent's enabled subcategories as overview items, a category with children of its own
    // marked as such
    private suspend fun loadProfiles() {
        state.update { it.copy(isLoading = true) }
        val categories = carealot.categories().first().orEmpty()
        val items = categories
            .filter { it.parentCategoryId == parentId && !it.disabled }
            .map { category ->
                DisplayItem.CategoryItem(ActionMapper.map(category, categories.any { it.parentCategoryId == category.id }), 1)
            }
        state.update { it.copy(overviewSections = items, isLoading = false) }
    }

    /**
     * The defaults are an empty screen: no sections, no header and not loading.
     */
    data class UiState(
        val overviewSections: List<OverviewItem> = emptyList(),
        val header: SubcategoryHeaderData? = null,
        val isLoading: Boolean = false,
        val dialogStates: SubcategoryUiDialogStates = SubcategoryUiDialogStates(),
    )

}
