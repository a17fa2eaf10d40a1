/*
 * Shows the screen that confirms a patient has signed, and connects it to a view model and a
 * navigator. PatientSigned gets a PatientSignedViewModel from the nearest ViewModelStoreOwner,
 * stored under a key built from the patient info. It also gets a navigator injected through a Hilt
 * entry point of the hosting activity. It collects the view model's events to navigate, reads
 * uiState for the title, and passes a click handler to PatientSignedContent. PatientSignedContent
 * holds no state of its own: it only lays out the title, image, texts and button it is given.
 */
package unnamed

import androidx.compose.material.Text
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.lifecycle.DEFAULT_ARGS_KEY
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.MutableCreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.launch

@Composable
fun PatientSigned(
    patientInfo: PatientInfo,
    modifier: Modifier = Modifier,
    viewModel: PatientSignedViewModel = run {
        // The single pair is put into the default-args bundle under "parameters", and its hash
        // (the Pair combines both halves) is what varies the store key.
        val arguments = arrayOf("parameters" to PatientSignedViewModel.Parameters(patientInfo))
        // Local and anonymous classes have no canonical name, so composition fails here with this
        // message instead of building an ambiguous key.
        val canonicalName = requireNotNull(PatientSignedViewModel::class.java.canonicalName) {
            "ViewModel class must have a canonical name"
        }
        // The store key includes the arguments so that different arguments get their own instance
        val key = "se.elnefen.ViewModelArguments:" + canonicalName + "|" +
            arguments.sortedBy { it.hashCode() }.joinToString(",") { it.hashCode().toString() }
        // Throws when composed outside any ViewModelStoreOwner, for example with no activity,
        // fragment or navigation entry above it.
        val owner = requireNotNull(LocalViewModelStoreOwner.current) {
            "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
        }
        // An owner with a default factory keeps its own creation extras, with DEFAULT_ARGS_KEY set
        // to the arguments bundle. The fallback starts from empty extras and still carries the
        // bundle.
        val provider = if (owner is HasDefaultViewModelProviderFactory) {
            val extras = MutableCreationExtras(owner.defaultViewModelCreationExtras)
            extras[DEFAULT_ARGS_KEY] = bundleOf(*arguments)
            ViewModelProvider(owner.viewModelStore, owner.defaultViewModelProviderFactory, extras)
        } else {
            val extras = MutableCreationExtras()
            extras[DEFAULT_ARGS_KEY] = bundleOf(*arguments)
            ViewModelProvider(owner.viewModelStore, ViewModelProvider.NewInstanceFactory.instance, extras)
        }
        // Returns the instance already stored under this key, or creates one. Recompositions with
        // equal patient info therefore reuse the same view model.
        provider[key, PatientSignedViewModel::class.java]
    },
    navigator: AppNavigator2 = run {
        // Default navigator lookup. It walks the ContextWrapper chain because LocalContext may be
        // a themed wrapper rather than the activity itself.
        var context: Context? = LocalContext.current
        // Unwrap context wrappers until the hosting activity is reached
        while (context != null && context !is Activity) {
            context = (context as? ContextWrapper)?.baseContext
        }
        // Reaching the end of the chain without an Activity throws, since the entry point needs an
        // activity.
        val activity = context as? Activity ?: throw IllegalStateException()
        // Keyed on the activity, so the entry-point lookup and type check run once per activity,
        // not on every recomposition.
        remember<AppNavigator2>(activity) {
            val injected = EntryPointAccessors.fromActivity(activity, NavigatorEntryPoint::class.java).navigator()
            // check throws IllegalStateException when the bound navigator is some other
            // implementation.
            check(injected is AppNavigator2) { "Type of injected navigator $injected is not ${AppNavigator2::class}" }
            injected
        }
    },
) {
    // Collection restarts if a different view model is passed and is cancelled when this leaves
    // the composition. Events other than NavigateToCategories are ignored.
    LaunchedEffect(viewModel) {
        viewModel.eventsFlow.collect { event ->
            if (event is PatientSignedViewModel.Navigation.NavigateToCategories) {
                navigator.openCategoryScreen()
            }
        }
    }

    // Recomposes whenever uiState emits a new value.
    val state = viewModel.uiState.collectAsState().value
    // The intent is launched in viewModelScope, not a composition scope, so its handling does not
    // stop when this composable leaves the screen.
    PatientSignedContent(
        onClick = { viewModel.viewModelScope.launch { handlePatientSignedIntent(PatientSignedViewModel.Intent2.UserPressedGetCategories, viewModel) } },
        title = state.clinicInformation,
        modifier = modifier
    )
}

@Composable
fun PatientSignedContent(
    onClick: () -> Unit,
    title: UiText?,
    modifier: Modifier = Modifier
) {

    // Scrolls vertically when the content is taller than the space available. The bottom padding
    // uses the theme's bottomInset.
    Column(
        modifier = modifier
            .verticalScroll(rememberScrollState())
            .padding(top = AppTheme.spacing.medium, bottom = AppTheme.spacing.bottomInset)
    ) {
        Column(modifier = Modifier.padding(horizontal = AppTheme.spacing.medium)) {
            // A null title shows no text at all. Otherwise the UiText is resolved against the
            // current context.
            title?.let { text ->
                Text(
                    text = text.resolve(LocalContext.current),
                    modifier = Modifier.padding(bottom = AppTheme.spacing.medium),
                    style = AppTheme.typography.title
                )
            }

            // Height is capped at 164dp. Fit scaling keeps the drawable's aspect ratio inside that
            // box, and the null description marks it as decorative.
            Image(
                painter = painterResource(id = R.drawable.ic_patient_signed),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(max = 164.dp)
                    .clip(RoundedCornerShape(AppTheme.spacing.medium)),
                contentScale = ContentScale.Fit
            )

            Text(
                text = stringResource(id = R.string.patient_signed),
                modifier = Modifier.padding(top = AppTheme.spacing.medium),
                style = AppTheme.typography.title
            )

            Text(
                text = stringResource(id = R.string.patient_signed_description),
                modifier = Modifier.padding(top = AppTheme.spacing.large),
                style = AppTheme.typography.body
            )

            // Spans the full width and forwards taps to the onClick it was given.
            TextPrimaryButton(
                text = stringResource(R.string.patient_signed_close_button),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = AppTheme.spacing.large),
                onClick = onClick
            )
        }
    }
}
