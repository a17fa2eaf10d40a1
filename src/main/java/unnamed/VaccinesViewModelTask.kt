package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.update

/**
 * The work VaccinesViewModel starts: every category result together with the patient's latest
 * name goes into its state. A failed result only updates the name, and the earlier vaccines stay.
 */
internal class VaccinesViewModelTask(private val viewModel: VaccinesViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        combine(viewModel.vaccineCategories, viewModel.vaccineDataSource) { result, profileName -> result to profileName }
            .collect { (result, profileName) ->
                viewModel.mutableUiState.update { state ->
                    when (result) {
                        is Result2.Success -> state.copy(
                            categoryName = result.value.category.name,
                            profileName = profileName,
                            vaccines = result.value.vaccines,
                        )
                        is Result2.Failure -> state.copy(profileName = profileName)
                    }
                }
            }
    }
}
