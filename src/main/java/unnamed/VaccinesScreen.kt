/*
 * Shows one category's vaccines for one patient. VaccinesScreen gets a view model keyed by its
 * parameters and a navigator from the activity's Hilt entry point. It turns the view model's
 * events into navigation and renders the collected UI state through VaccinesScaffold. Back presses
 * and vaccine taps go back to the view model as actions. State summaries become grid items through
 * toVaccineGroup.
 */
package unnamed

import android.app.Activity
import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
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
import dagger.hilt.EntryPoints
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import se.elnefen.vaccine.models.SummaryVaccine

/**
 * When the view model and navigator are not passed in, they are resolved during composition.
 * Callers can supply their own instead.
 */
@Composable
fun VaccinesScreen(categoryId: String,
                   patientInfo: PatientInfo,
                   viewModel: VaccinesViewModel =
                       vaccinesViewModel(
                           Parameters(
                           patientInfo, categoryId)),
                   navigator: AppNavigator2 = injectedNavigator()) {

    // Keyed on viewModel, the collection restarts if a different view model is passed. It is
    // cancelled when the screen leaves composition.
    LaunchedEffect(viewModel) {
        viewModel.events.collect { event ->
            when (event) {
                is VaccinesEvent.OpenAddProfile -> {
                    // Adding a profile always opens with ScreenRoute.Default.
                    navigator.openAddProfile(ScreenRoute.Default)
                }
                is VaccinesEvent.StartVaccination -> {
                    navigator.openVaccination(event.patientInfo, event.vaccineId)
                }
                is VaccinesEvent.NavigateBack -> navigator.pop()
            }
        }
    }
    // Each new UI state triggers recomposition, and its vaccines are mapped to grid items before
    // they are passed down.
    val state_vaccine by viewModel.uiState.collectAsState()
    VaccinesScaffold(
        state_vaccine.vaccines.map { it.toVaccineGroup() }.toImmutableList(),
        state_vaccine.categoryName,
        state_vaccine.profileName,
        onBackPressed = { viewModel.onAction(UserAction3.UserPressedBack) },
        onItemClick = { vaccine -> viewModel.onAction(UserAction3.UserPressedVaccine(vaccine.id)) }
    )
}

/**
 * Stateless layout: a top bar with the title and a back button above a grid of vaccine groups.
 * Clicks are reported only through the two callbacks.
 */
@Composable
fun VaccinesScaffold(
    vaccines: ImmutableList<VaccineGroup>,
    vaccineCategoryName: String,
    profileName: String,
    onBackPressed: () -> Unit,
    onItemClick: (VaccineGroup) -> Unit,
    modifier: Modifier = Modifier
) {
    // The same background colour is applied to both the scaffold and its top bar.
    val backgroundColor = LocalAppColors.current.background
    Scaffold(
        modifier = modifier,
        topBar = {
            AppTopBar(
                title = VaccinesScreenSingletons.title,
                navigationIcon = {
                    IconButton(onClick = onBackPressed) {
                        Icon(Icons.Default.ArrowBack, contentDescription = null)
                    }
                },
                backgroundColor = LocalAppColors.current.background,
                elevation = 0
            )
        },
        backgroundColor = backgroundColor
    ) { contentPadding ->
        Column(modifier = Modifier.padding(contentPadding)) {
            // The grid is in compiled form: no showDetails is passed (defaults bit 0x10), so its toggle decides.
            VaccineGrid(
                vaccines,
                vaccineCategoryName,
                profileName,
                modifier = Modifier.fillMaxSize(),
                showDetails = false,
                onItemClick = onItemClick,
                composer = currentComposer,
                changed = 0,
                defaults = 0x10
            )
        }
    }
}

/**
 * The grid item of a vaccine of the state: its id is also its key (code); the state holds no subtitle
 * or icon for it, so the subtitle is empty and no icon is drawn.
 */
private fun SummaryVaccine.toVaccineGroup() = VaccineGroup(
    id = id,
    code = id,
    title = UiText.PlainText(name),
    subtitle = UiText.PlainText(""),
    vaccinations = availableStandardDoses,
    state = status,
    iconRes = null,
)

/** The screen's constant composable lambdas: the top bar title. */
private object VaccinesScreenSingletons {
    // Being a single stored lambda, the title lambda is the same instance every time it is passed
    // to AppTopBar.
    val title: @Composable () -> Unit = {
        Text(stringResource(R.string.vaccinations_title))
    }
}

/**
 * Fetches or creates a VaccinesViewModel from the current ViewModelStoreOwner and hands it the
 * parameters as default arguments.
 */
@Composable
private fun vaccinesViewModel(params: Parameters): VaccinesViewModel {
    // The only argument is the Parameters under the name "params".
    val arguments = arrayOf<Pair<String, Any?>>("params" to params)
    // Java returns a null canonical name for local and anonymous classes.
    val canonicalName = VaccinesViewModel::class.java.canonicalName
        ?: throw IllegalArgumentException("ViewModel class must have a canonical name")
    // The store key includes the argument hashes so that different arguments get different instances.
    val key = "se.elnefen.ViewModelArguments:" + canonicalName + "|" +
        arguments.sortedWith { first, second -> compareValues(first.hashCode(), second.hashCode()) }
            .joinToString(",") { it.hashCode().toString() }
    // Composition outside any ViewModelStoreOwner fails here.
    val owner = LocalViewModelStoreOwner.current
        ?: throw IllegalArgumentException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
    // Owners with a default factory keep their own factory and default extras. The "params" bundle
    // is added under DEFAULT_ARGS_KEY, which the lifecycle library uses as the default arguments
    // of a SavedStateHandle.
    val provider = if (owner is HasDefaultViewModelProviderFactory) {
        val extras = MutableCreationExtras(owner.defaultViewModelCreationExtras)
        extras[DEFAULT_ARGS_KEY] = bundleOf(*arguments)
        ViewModelProvider(owner.viewModelStore, owner.defaultViewModelProviderFactory, extras)
    } else {
        val extras = MutableCreationExtras()
        extras[DEFAULT_ARGS_KEY] = bundleOf(*arguments)
        // Without a default factory, NewInstanceFactory creates the view model through its
        // no-argument constructor.
        ViewModelProvider(owner.viewModelStore, ViewModelProvider.NewInstanceFactory.instance, extras)
    }
    // Returns the instance already stored under this key, or creates and stores one. Equal
    // Parameters therefore share one instance.
    return provider[key, VaccinesViewModel::class.java]
}

@Composable
private fun injectedNavigator(): AppNavigator2 {
    // Needs an Activity reachable from the current Context; otherwise it throws.
    val activity = LocalContext.current.findActivity()
        ?: throw IllegalStateException()
    // The navigator comes from the activity's entry point and is kept while the activity stays the same.
    val navigator = remember(activity) {
        val injected = EntryPoints.get(activity, NavigatorEntryPoint::class.java).navigator()
        // Checks the injected navigator's type at runtime and throws with both type names if it is
        // not an AppNavigator2.
        if (injected !is AppNavigator2) {
            throw IllegalStateException("Type of injected navigator $injected is not ${AppNavigator2::class}")
        }
        injected
    }
    return navigator
}
