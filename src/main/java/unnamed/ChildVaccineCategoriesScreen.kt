/*
 * Builds the vaccinations screen from a view state and connects it to a view model and a
 * navigator. VaccinationListScreen only renders: an error dialog, a top bar with a back action,
 * and a loading wrapper around the list content. ChildVaccineCategoriesScreen resolves a view
 * model bound to the profile id and a navigator injected for the hosting activity. It turns the
 * view model's navigation effects into navigator calls, collects uiState into the rendered state,
 * and sends each UI callback back as a view-model action.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.core.os.bundleOf
import androidx.lifecycle.DEFAULT_ARGS_KEY
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.MutableCreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import dagger.hilt.android.EntryPointAccessors
import se.elnefen.vaccine.models.UpcomingVaccination
import se.elnefen.vaccine.models.VaccineCategory

@Composable
fun VaccinationListScreen(
    state: ViewState,
    onVaccineCategoryClick: (VaccineCategory) -> Unit,
    onBackPressed: () -> Unit,
    onErrorDialogConfirmed: () -> Unit,
    onUpcomingVaccinationClick: (UpcomingVaccination) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = FeatureFlags.get(FeatureFlag.upcomingVaccinations) as Boolean,
) {
    // Dismiss requests are ignored, so the dialog closes only through the confirm callback.
    StateDialog(state.errorDialogState, onDismissRequest = {}, onConfirmed = onErrorDialogConfirmed)

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(stringResource(R.string.vaccinations_title)) },
                navigationIcon = { BackNavigationIcon(onBackPressed) },
                backgroundColor = AppColors.current.background,
            )
        },
        modifier = modifier,
        backgroundColor = AppColors.current.background,
    ) { contentPadding ->
        LoadingContainer(Modifier.padding(contentPadding), isLoading = state.showCategoriesLoadingIndicator) {
            VaccinationListContent(
                state = state,
                onVaccinationClick = onUpcomingVaccinationClick,
                onCategoryClick = onVaccineCategoryClick,
                paddingValues = enabled,
            )
        }
    }
}


@Composable
internal fun ChildVaccineCategoriesScreen(
    profileId: String,
    viewModel: VaccineCategoriesViewModel = run {
        // The params travel to the view model inside the default-args bundle under the key
        // "params".
        val params = arrayOf<Pair<String, Any?>>(
            "params" to VaccineCategoriesParams(PatientInfo.Profile(profileId))
        )
        // canonicalName is null for local or anonymous classes, so such a class cannot be keyed
        // here.
        val canonicalName = requireNotNull(VaccineCategoriesViewModel::class.java.canonicalName) {
            "ViewModel class must have a canonical name"
        }
        // The key combines the class name with the hash codes of the arguments
        val key = "se.elnefen.ViewModelArguments:" + canonicalName + "|" +
            params.sortedBy { it.hashCode() }.joinToString(",", transform = PairHashKeyMapper)
        val owner = requireNotNull(LocalViewModelStoreOwner.current) {
            "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
        }
        // An owner that supplies its own default factory and extras keeps them, with the args
        // bundle added on top. Otherwise NewInstanceFactory is used, which builds the class
        // through its no-argument constructor.
        val provider = if (owner is HasDefaultViewModelProviderFactory) {
            val extras = MutableCreationExtras(owner.defaultViewModelCreationExtras)
            extras[DEFAULT_ARGS_KEY] = bundleOf(*params)
            ViewModelProvider(owner.viewModelStore, owner.defaultViewModelProviderFactory, extras)
        } else {
            val extras = MutableCreationExtras()
            extras[DEFAULT_ARGS_KEY] = bundleOf(*params)
            ViewModelProvider(owner.viewModelStore, ViewModelProvider.NewInstanceFactory.instance, extras)
        }
        // The store returns the instance already saved under this key, or creates one. A params
        // pair with a different hash gives a different key, and so gets a separate view model
        // entry.
        provider.get(key, VaccineCategoriesViewModel::class.java)
    },
    navigator: AppNavigator2 = run {
        val activity = LocalContext.current.findActivity() ?: throw IllegalStateException()
        // The entry-point lookup and type check run once per activity instance rather than on
        // every recomposition.
        remember(activity) {
            val injected = EntryPointAccessors.fromActivity(
                activity,
                NavigatorEntryPoint::class.java
            )
                .navigator()
            if (injected !is AppNavigator2) {
                throw IllegalStateException("Type of injected navigator $injected is not ${AppNavigator2::class}")
            }
            injected
        }
    }
) {
    // Keying the effect on viewModel restarts the collection when a different instance arrives,
    // and cancels it when the composable leaves composition.
    LaunchedEffect(viewModel) {
        viewModel.effects.collect { effect ->
            when (effect) {
                is VaccineNavigation.NavigateBack -> navigator.popAll()
                is VaccineNavigation.NavigateToVaccineList -> navigator.openCategory(
                    effect.patientInfo,
                    effect.categoryId
                )

                is VaccineNavigation.NavigateToVaccine -> navigator.openVaccination(
                    effect.patientInfo,
                    effect.vaccineId
                )
            }
        }
    }

    // Each new uiState value triggers a recomposition with the latest state.
    val state: ViewState by viewModel.uiState.collectAsState()

    VaccinationListScreen(
        state = state,
        onBackPressed = {
            viewModel.handleAction(VaccineCategoriesAction.BackClicked)
        },
        onErrorDialogConfirmed = { viewModel.handleAction(VaccineCategoriesAction.ErrorDialogDismissed) },
        onVaccineCategoryClick = {
            viewModel.handleAction(VaccineCategoriesAction.VaccineSelected(it.id))
        },
        onUpcomingVaccinationClick = { upcomingVaccination ->
            viewModel.handleAction(VaccineCategoriesAction.VaccineCodeSelected(upcomingVaccination))
        },
    )
}

/**
 * Turns each pair into the decimal string of its hash code, so the key text matches the order in
 * which the pairs were sorted.
 */
private val PairHashKeyMapper = { it: Pair<*, *> -> it.hashCode().toString() }
