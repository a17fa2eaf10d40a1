/*
 * Builds the Compose screen for registering children, from a stateful entry point down to
 * stateless pieces. AddChildrenScreen ties a view model to the UI. It turns each user event into
 * an action passed to handleAction, reads the state flow for rendering, and collects one-off
 * effects to navigate or close. AddChildrenContent lays out the registered profiles, the editable
 * child card and the buttons, and passes callbacks straight through. ChildCard and ChildCardEditor
 * keep text input in local remembered state and report it upward only through their callbacks.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import dagger.hilt.android.EntryPointAccessors
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.flow.collectLatest

/**
 * The navigator default is resolved from the hosting activity through a Hilt entry point, so
 * callers normally pass only the two callbacks and may instead supply both a view model and a
 * navigator directly.
 */
@Composable
fun AddChildrenScreen(
    onBackPressed: () -> Unit,
    onDoneClicked: () -> Unit,
    modifier: Modifier = Modifier,
    viewModel: AddChildrenViewModel2 = hiltViewModel(),
    navigator: AppNavigator = run {
        // Walk the context wrappers until the hosting activity is found
        var context: Context? = LocalContext.current
        // LocalContext may be a chain of ContextWrapper objects rather than the activity itself.
        // Each baseContext is unwrapped until an Activity is reached, or until the chain ends in
        // null or in a context that is not a wrapper.
        while (context != null && context !is Activity) {
            context = (context as? ContextWrapper)?.baseContext
        }
        // If no activity is found, composition fails with IllegalStateException rather than
        // continuing without a navigator.
        val activity = context as Activity? ?: throw IllegalStateException()
        // Keyed on the activity, so the entry point lookup and the type check run once per
        // activity instead of on every recomposition.
        remember(activity) {
            val injected = EntryPointAccessors.fromActivity(activity, NavigatorEntryPoint::class.java).navigator()
            // The navigator() result is checked at runtime to be an AppNavigator, and any other
            // type throws IllegalStateException with the message below.
            check(injected is AppNavigator) {
                "Type of injected navigator $injected is not ${AppNavigator::class}"
            }
            injected
        }
    }
) {
    // Restarts only if the view model instance changes, so a single collection runs for as long as
    // the screen is composed.
    LaunchedEffect(viewModel) {
        // collectLatest cancels handling of an earlier effect when a newer one arrives. Since each
        // branch here is a plain call, this matters only if a handler suspends.
        viewModel.effectFlow.collectLatest { effect ->
            when (effect) {
                is AddChildrenViewModel2.Effect.NavigateToIntegrityPolicy -> navigator.openWebView(effect.link)
                is AddChildrenViewModel2.Effect.OnBackPressed -> onBackPressed()
                is AddChildrenViewModel2.Effect.AddChildComplete -> onDoneClicked()
            }
        }
    }

    // Sends StartObservers once per view model instance when it enters composition. The dispose
    // block is empty, so leaving the screen sends no further action.
    DisposableEffect(viewModel) {
        viewModel.handleAction(AddChildrenViewModel2.Action.StartObservers)
        onDispose { }
    }

    // collectAsState recomposes on each new state value, and every flag passed below is read from
    // this one snapshot.
    val state by viewModel.state.collectAsState()

    // Both noEditableItem and isLoading come from localProfile. With no local profile the add
    // button shows and loading is false, and a profile whose loading is true disables the top bar
    // buttons. The supplement callback receives (supplement, patientId, personalNumber) and builds
    // the action with personalNumber before patientId.
    AddChildrenContent(
        items = state.registeredProfiles,
        editableItem = state.localProfile,
        noEditableItem = state.localProfile == null,
        isLoading = state.localProfile?.loading == true,
        onGetChildData = { personalNumber ->
            viewModel.handleAction(AddChildrenViewModel2.Action.GetChildBy(personalNumber))
        },
        onBackPressed = { viewModel.handleAction(AddChildrenViewModel2.Action.BackClicked) },
        onDoneClicked = { viewModel.handleAction(AddChildrenViewModel2.Action.DoneClicked) },
        onAddEditableItem = { viewModel.handleAction(AddChildrenViewModel2.Action.AddChild) },
        onIntegrityPolicyClicked = { viewModel.handleAction(AddChildrenViewModel2.Action.IntegrityPolicy) },
        onUpdateSupplementInformation = { supplement, patientId, personalNumber ->
            viewModel.handleAction(
                AddChildrenViewModel2.Action.UpdateSupplementInformation(
                    supplement,
                    personalNumber,
                    patientId
                )
            )
        },
        modifier = modifier
    )

    // Copied into a local val so the smart cast to non-null works on a value read from a delegated
    // property.
    val error = state.error
    if (error != null) {
        // The confirm and dismiss callbacks both send DismissDialog, so either way of closing the
        // dialog reaches the view model as the same action.
        ErrorDialog(
            stringResource(2131952222),
            { viewModel.handleAction(AddChildrenViewModel2.Action.DismissDialog) },
            { viewModel.handleAction(AddChildrenViewModel2.Action.DismissDialog) },
            throwable = error
        )
    }
}

/**
 * Holds no state of its own: it renders its arguments and forwards clicks, so it can be shown
 * without a view model.
 */
@Composable
fun AddChildrenContent(
    items: ImmutableList<ChildRegistrationRequest>?,
    editableItem: EditableAddChildItem?,
    noEditableItem: Boolean,
    isLoading: Boolean,
    onGetChildData: (String) -> Unit,
    onBackPressed: () -> Unit,
    onDoneClicked: () -> Unit,
    onAddEditableItem: () -> Unit,
    onIntegrityPolicyClicked: () -> Unit,
    onUpdateSupplementInformation: (Supplement, String, String) -> Unit,
    modifier: Modifier = Modifier
) {
    // animateContentSize on the Surface smooths the size change when the editable card or the add
    // button appears or disappears.
    Scaffold(
        modifier = modifier,
        topBar = {
            AddChildrenTopBar(isLoading, onBackPressed, onDoneClicked)
        },
        backgroundColor = LocalAppColors.current.background
    ) { scaffoldPadding ->
        Surface(
            modifier = Modifier
                .fillMaxSize()
                .padding(scaffoldPadding)
                .animateContentSize()
                .padding(LocalSpacing.current.screenPadding),
            color = LocalAppColors.current.background
        ) {
            // The column order is the empty-state header (always shown), one text line per
            // registered profile, the editable card, the add button and then the integrity-policy
            // button.
            Column {
                EmptyStateContent()
                // A null list and an empty list both render no rows, and each profile is shown by
                // its toString text.
                items?.forEach { child ->
                    Text(text = child.toString())
                }
                // The content is handed the nullable item because it stays composed during the
                // exit animation after editableItem becomes null.
                AnimatedVisibility(visible = editableItem != null) {
                    AnimatedVisibilityContent2(editableItem, onGetChildData, onUpdateSupplementInformation)
                }
                // The add button is offered only while no editable item exists.
                if (noEditableItem) {
                    TextButton(onClick = onAddEditableItem) {
                        Text(text = stringResource(id = R.string.add_child))
                    }
                }
                TextButton(onClick = onIntegrityPolicyClicked) {
                    Text(text = stringResource(id = R.string.integrity_policy))
                }
            }
        }
    }
}

/**
 * Back and done are both disabled while the editable item is loading, so neither action can be
 * sent while a lookup is in progress.
 */
@Composable
private fun AddChildrenTopBar(
    isLoading: Boolean,
    onBackPressed: () -> Unit,
    onDoneClicked: () -> Unit
) {
    TopAppBar(
        title = { Text(text = stringResource(id = R.string.add_children)) },
        modifier = Modifier.padding(top = LocalSpacing.current.screenPadding),
        navigationIcon = {
            IconButton(onClick = onBackPressed, enabled = !isLoading) {
                Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = null)
            }
        },
        actions = {
            TextButton(onClick = onDoneClicked, enabled = !isLoading) {
                Text(text = stringResource(id = R.string.done))
            }
        },
        backgroundColor = LocalAppColors.current.background,
        elevation = 0.dp
    )
}

/**
 * The personal number is kept as a local TextFieldValue so the cursor and selection survive
 * recomposition, while only its plain text is reported through onPersonalNumberChange.
 */
@Composable
internal fun ChildCard(
    editableItem: EditableAddChildItem,
    onPersonalNumberChange: (String) -> Unit,
    onSupplementChange: (Supplement.FirstLastSupplement) -> Unit,
    modifier: Modifier = Modifier
) {
    // remember has no key, so the text is taken from editableItem only on first composition, and
    // later changes to its personalNumber do not reset the field. A null personal number starts as
    // empty text.
    var personalNumber by remember {
        mutableStateOf(TextFieldValue(editableItem.personalNumber ?: ""))
    }

    Column(modifier = modifier) {
        AppTextField(
            value = personalNumber,
            onValueChange = { value ->
                personalNumber = value
                onPersonalNumberChange(value.text)
            },
            modifier = Modifier
                .height(LocalSpacing.current.textFieldHeight)
                .fillMaxWidth(),
            // The personal number is locked while loading or once a supplement is requested
            enabled = !editableItem.loading && editableItem.supplement == null,
            label = stringResource(if (editableItem.loading) 2131952223 else 2131952116),
            trailingIcon = {
                if (editableItem.loading) {
                    CircularProgressIndicator(
                        modifier = Modifier.size(24.dp),
                        strokeWidth = 2.dp
                    )
                }
            },
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
            singleLine = true,
            colors = AppTextFieldDefaults.colors(LocalAppColors.current.surface)
        )
        // The editor is drawn only for a FirstLastSupplement. Any other non-null supplement makes
        // the area visible but leaves it empty.
        AnimatedVisibility(visible = editableItem.supplement != null) {
            (editableItem.supplement as? Supplement.FirstLastSupplement)?.let { supplement ->
                ChildCardEditor(supplement, onSupplementChange)
            }
        }
        // The weight gives the error text the row's full width to wrap in, instead of sizing it to
        // its content.
        Row(modifier = Modifier.fillMaxWidth()) {
            AnimatedVisibility(
                visible = editableItem.error != null,
                modifier = Modifier.weight(1.0f, true)
            ) {
                // Shows the error's code. The empty fallback covers the exit animation after error
                // becomes null.
                Text(text = editableItem.error?.code ?: "")
            }
        }
    }
}

/**
 * Edits local copies of the names and reports nothing while the user types. Only pressing the
 * button passes on a copy of the supplement carrying both new names.
 */
@Composable
private fun ChildCardEditor(
    supplement: Supplement.FirstLastSupplement,
    onConfirm: (Supplement.FirstLastSupplement) -> Unit,
) {
    // Seeded once from the supplement, so a supplement with other names does not reset these
    // fields while this editor stays composed.
    var Temp by remember {
        mutableStateOf(supplement.firstName)
    }
    var Temp2 by remember {
        mutableStateOf(supplement.lastName)
    }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .animateContentSize(animationSpec = tween()),
        verticalArrangement = Arrangement.spacedBy(LocalSpacing.current.itemSpacing)
    ) {
        AppTextField(
            value = Temp,
            onValueChange = {
                Temp = it
            },
            label = stringResource(2131952212),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text, imeAction = ImeAction.Next),
            singleLine = true,
            colors = AppTextFieldDefaults.colors(LocalAppColors.current.surface)
        )
        AppTextField(
            value = Temp2,
            onValueChange = {
                Temp2 = it
            },
            label = stringResource(2131952287),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text, imeAction = ImeAction.Done),
            singleLine = true,
            colors = AppTextFieldDefaults.colors(LocalAppColors.current.surface)
        )
        // End arrangement together with the button's fillMaxWidth(0.5f) places a half-width button
        // at the right edge.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.End
        ) {
            // Enabled only when both names have at least one character, and whitespace counts. For
            // example, Temp "Anna" with Temp2 "" stays disabled, while Temp2 " " enables it.
            AppButton(
                onClick = { onConfirm(supplement.copy(firstName = Temp, lastName = Temp2)) },
                modifier = Modifier.fillMaxWidth(0.5f),
                enabled = Temp.length > 0 && Temp2.length > 0
            ) {
                Text(text = stringResource(id = R.string.next))
            }
        }
    }
}

/**
 * A fixed header row of an icon, a spacer and a text from resources, with no inputs or state.
 */
@Composable
fun EmptyStateContent() {
    Row(
        modifier = Modifier
            .padding(bottom = LocalSpacing.current.itemBottomPadding)
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(2131231105),
            contentDescription = "",
            modifier = Modifier.size(LocalSpacing.current.iconSize)
        )
        Spacer(modifier = Modifier.width(LocalSpacing.current.iconSpacing))
        Text(
            text = stringResource(2131951651),
            style = LocalAppTypography.current.body
        )
    }
}
