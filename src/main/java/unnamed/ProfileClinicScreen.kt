/*
 * Shows a patient's clinic profile. ProfileClinicScreen gets its ViewModel and navigator from
 * default arguments, reads one-shot events from `state` and screen data from `uiState`, and sends
 * back-press and dialog-confirm actions to `onAction`. The ViewModel comes from the current
 * ViewModelStoreOwner, with the patient's parameters passed as default arguments through
 * CreationExtras. The navigator comes from a Hilt entry point on the hosting Activity. The
 * scaffold draws the toolbar, error dialog and loading container, and shows the clinic only for a
 * listed patient.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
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
import androidx.core.os.bundleOf
import androidx.lifecycle.DEFAULT_ARGS_KEY
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.MutableCreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import dagger.hilt.android.EntryPointAccessors

/**
 * Default arguments are evaluated during composition, so unless a caller passes its own, the
 * ViewModel and navigator are resolved from the composition locals at this call site.
 */
@Composable
fun ProfileClinicScreen(
    patientInfo: PatientInfo,
    viewModel: ProfileClinicViewModel = profileClinicViewModel(patientInfo),
    navigator: AppNavigator = rememberAppNavigator()
) {
    // Используем LaunchedEffect для обработки событий навигации
    LaunchedEffect(key1 = viewModel) {
        // `collect` runs as long as the effect does, and a different ViewModel instance cancels
        // and restarts it. Events other than Exit are ignored here.
        viewModel.state.collect { event ->
            when (event) {
                // Если получено событие Exit
                is ProfileScreenEvent.Exit -> {
                    // Выполняем навигацию через навигатор
                    navigator.popAll()
                }
                else -> Unit
            }
        }
    }

    // Получаем состояние экрана
    val state by viewModel.uiState.collectAsState()

    // Вызываем основной Scaffold для экрана
    ProfileClinicScaffold(
        toolbarTitle = state.toolbarTitle,
        onBackPressed = { viewModel.onAction(ProfileClinicAction.BackPressed) },
        isLoading = state.isLoading,
        content = state.content,
        patientInfo = patientInfo,
        errorDialogState = state.errorDialogState,
        onErrorDialogConfirmed = { viewModel.onAction(ProfileClinicAction.ErrorDialogConfirmed) },
    )
}

@Composable
private fun profileClinicViewModel(patientInfo: PatientInfo): ProfileClinicViewModel {
    // Throws IllegalArgumentException with this message when the composition provides no owner.
    val owner = requireNotNull(LocalViewModelStoreOwner.current) {
        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
    }
    // The key "parameters" is how the arguments Bundle exposes ProfileClinicParameters to the
    // ViewModel.
    val arguments = arrayOf<Pair<String, Any?>>("parameters" to ProfileClinicParameters(patientInfo))
    val canonicalName = requireNotNull(ProfileClinicViewModel::class.java.canonicalName) {
        "ViewModel class must have a canonical name"
    }
    // The store keeps one instance per key. The Pair's hashCode combines the key's and value's
    // hashes, so parameters with another hash get their own instance, while an equal hash reuses
    // the cached one. With a single argument, the sort changes nothing.
    val viewModelKey = "se.elnefen.ViewModelArguments:" +
            canonicalName +
            "|" + arguments.sortedBy { it.hashCode() }.joinToString(",") { it.hashCode().toString() }
    // Аргументы передаются во ViewModel через CreationExtras
    val provider = if (owner is HasDefaultViewModelProviderFactory) {
        // Copying the owner's default extras keeps the entries its default factory reads, and the
        // arguments are added on top.
        val extras = MutableCreationExtras(owner.defaultViewModelCreationExtras)
        extras[DEFAULT_ARGS_KEY] = bundleOf(*arguments)
        ViewModelProvider(owner.viewModelStore, owner.defaultViewModelProviderFactory, extras)
    } else {
        // Owners without a default factory start from empty extras and use NewInstanceFactory.
        val extras = MutableCreationExtras()
        extras[DEFAULT_ARGS_KEY] = bundleOf(*arguments)
        ViewModelProvider(owner.viewModelStore, ViewModelProvider.NewInstanceFactory(), extras)
    }
    // Returns the instance already stored under this key, or creates and stores one through the
    // factory.
    return provider[viewModelKey, ProfileClinicViewModel::class.java]
}


@Composable
private fun rememberAppNavigator(): AppNavigator {
    // LocalContext may be a ContextWrapper around the Activity, so base contexts are unwrapped
    // until an Activity is found. A context that is neither ends the loop with null and makes the
    // next statement throw.
    var context: Context? = LocalContext.current
    // Ищем Activity среди обёрток контекста
    while (context != null && context !is Activity) {
        context = (context as? ContextWrapper)?.baseContext
    }
    val activity = context as? Activity
        ?: throw IllegalStateException()

    // Keyed on the activity, so the entry-point lookup runs once per Activity rather than on every
    // recomposition.
    return remember(activity) {
        val injected = EntryPointAccessors.fromActivity(
            activity,
            NavigatorEntryPoint::class.java
        ).navigator()
        // navigator() is checked at runtime, so a binding of another type fails here instead of at a
        // later call.
        val navigator = injected as? AppNavigator
            ?: throw IllegalStateException("Type of injected navigator $injected " +
                    "is not ${AppNavigator::class}")
        navigator
    }
}

/**
 * Holds no state of its own; every value and callback comes from the caller. The error dialog
 * ignores dismiss requests, so only confirming reaches the caller.
 */
@Composable
fun ProfileClinicScaffold(
    toolbarTitle: UiText?,
    onBackPressed: () -> Unit,
    isLoading: Boolean,
    content: ProfileClinicUiState.Content,
    patientInfo: PatientInfo,
    errorDialogState: VisibilityState,
    onErrorDialogConfirmed: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Использование Scaffold для разделения UI
    Scaffold(
        modifier = modifier.fillMaxSize(),
        topBar = {
            val colors = AppColors.current
            TopAppBar(
                title = { Text(toolbarTitle?.resolve(LocalContext.current).orEmpty()) },
                navigationIcon = { BackNavigationIcon(onBackPressed) },
                backgroundColor = colors.toolbarBackground,
            )
        }
    ) { paddingValues ->
        // Диалог ошибки
        StateDialog(errorDialogState, onDismissRequest = {}, onConfirmed = onErrorDialogConfirmed)
        // Экран с телом экрана
        LoadingContainer(Modifier.padding(paddingValues), isLoading = isLoading) {
            ProfileClinicContent(content, patientInfo, paddingValues)
        }
    }
}

/**
 * A listed patient's clinic, shown through the clinic screen; nothing while not listed.
 */
@Composable
fun ProfileClinicContent(
    content: ProfileClinicUiState.Content,
    patientInfo: PatientInfo,
    paddingValues: PaddingValues,
) {
    if (content is ProfileClinicUiState.Content.Listed) {
        // Only patientInfo is forwarded; the Listed content just decides whether the clinic is
        // shown.
        ClinicScreen(patientInfo = patientInfo)
    }
}
