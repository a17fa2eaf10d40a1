/*
 * Shows the profile list for choosing whose vaccinations to view. A click maps the profile id to a
 * patient and sends SelectPatient to the view model. An OpenPatient event from the view model then
 * replaces the current fragment with a ParamsFragment that carries VaccineCategoriesParams. By
 * default the navigator comes from the hosting activity's Hilt entry point.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.hilt.navigation.compose.hiltViewModel
import coil.ImageLoader
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.EntryPointAccessors
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.launch

@Composable
fun ProfileVaccinationsSelection(
    imageLoader: ImageLoader,
    modifier: Modifier = Modifier,
    viewModel: ProfileVaccinationsViewModel = hiltViewModel(),
    navigator: AppNavigator2 = run {
        // Unwraps the context until the hosting activity is found
        var context: Context? = LocalContext.current
        // The loop walks baseContext through the ContextWrapper chain; reaching a context that is
        // not a wrapper sets it to null, which throws below.
        if (context != null && context !is Activity) {
            while (true) {
                if (context !is ContextWrapper) {
                    context = null
                    break
                }
                if (context is Activity) {
                    break
                }
                context = context.baseContext
            }
        }
        val activity = context as Activity? ?: throw IllegalStateException()
        // Keyed on the activity, so the entry point lookup runs once per activity instance.
        remember(activity) {
            val injected = EntryPointAccessors.fromActivity(activity, NavigatorEntryPoint::class.java).navigator()
            // navigator() is checked at runtime, and anything that is not an AppNavigator2 throws.
            if (injected !is AppNavigator2) {
                throw IllegalStateException("Type of injected navigator $injected is not ${AppNavigator2::class}")
            }
            injected
        }
    },
) {
    // Keyed on the view model, so collection restarts only when the view model changes; events
    // other than OpenPatient are ignored.
    LaunchedEffect(viewModel) {
        viewModel.events.collect { event ->
            if (event is ProfileVaccinationsEvent.OpenPatient) {
                val fragment: Fragment = ParamsFragment()
                // The arguments are stored under the "params" key.
                fragment.arguments = bundleOf("params" to VaccineCategoriesParams(event.patientInfo))
                navigator.replaceFragment(fragment)
            }
        }
    }
    val state by viewModel.state.collectAsState()
    ProfileVaccinationsContent(
        state = state,
        imageLoader = imageLoader,
        modifier = modifier,
        onProfileClick = { id ->
            // The account holder's own row is the user; the others are the children's profiles.
            val patient = if (state.profiles.firstOrNull { it.id == id }?.type == ProfileType.ACCOUNT) PatientInfo.User else PatientInfo.Profile(id)
            viewModel.viewModelScope.launch {
                // It runs in viewModelScope, so the action is not cancelled if this composable
                // leaves the composition. An id with no matching profile gives a null type, which
                // maps to PatientInfo.Profile(id).
                viewModel.handleAction(ProfileAction.SelectPatient(patient))
            }
        }
    )
}

@Composable
fun ProfileVaccinationsContent(
    state: ProfilesState,
    imageLoader: ImageLoader,
    modifier: Modifier = Modifier,
    onProfileClick: (String) -> Unit,
) {
    // The profiles are copied into an immutable list. The padding comes after verticalScroll, so
    // it lies inside the scrolling content.
    ProfileListContent(
        profiles = state.profiles.toImmutableList(),
        imageLoader = imageLoader,
        onProfileClick = onProfileClick,
        modifier = modifier
            .verticalScroll(rememberScrollState())
            .padding(DimensionLocal.current.medium)
    )
}
