/*
 * Shows a form for entering child profiles, each a full name and a personal number, and for
 * registering them. AddChildrenScreen reads UI state from the view model and collects its one-shot
 * events to drive navigation. It passes the loading flag, the profile list and callbacks to the
 * stateless AddChildrenContent, which draws one ChildEntryFields row per profile. Each user action
 * goes back to handleAction as a ProfileAction, and its result comes back through the state or the
 * event flow.
 */
package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.BottomAppBar
import androidx.compose.material.Button
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Delete
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel

@Composable
internal fun AddChildrenScreen(
    onProfilesAdded: () -> Unit,
    modifier: Modifier = Modifier,
    // Navigator injected through the hosting activity
    navigator: AppNavigator2 = pictureNavigator(),
    viewModel: AddChildrenViewModel = hiltViewModel(),
) {
    val state = viewModel.uiStateFlow.rememberStateValue()

    // The effect is keyed on the view model, so collection starts once, restarts only if a
    // different instance is passed, and is cancelled when the screen leaves composition.
    LaunchedEffect(viewModel) {
        viewModel.eventFlow.collect { event ->
            when (event) {
                is AddChildrenViewModel.Event.NavigateBack -> navigator.popAll()

                is AddChildrenViewModel.Event.OnProfilesAdded -> {
                    // The caller's callback runs before popAll, so it is notified before the
                    // navigation stack is cleared.
                    onProfilesAdded()
                    navigator.popAll()
                }

                is AddChildrenViewModel.Event.NavigateToListing ->
                    navigator.openListingOffer(ListingOrigin.AddChildren("add_children", event.registeredChildren))
            }
        }
    }

    // Callbacks map to actions as written here: onDismiss sends AddChildClicked, onEdit sends
    // FullNameUpdate, onDelete sends PersonalNumberUpdate and onSelect sends DeleteProfileClicked.
    AddChildrenContent(
        isLoading = state.value.isLoading,
        profiles = state.value.profiles,
        onDismiss = { viewModel.handleAction(AddChildrenViewModel.ProfileAction.AddChildClicked) },
        onSave = { viewModel.handleAction(AddChildrenViewModel.ProfileAction.RegisterProfilesClicked) },
        onEdit = { index, childName -> viewModel.handleAction(AddChildrenViewModel.ProfileAction.FullNameUpdate(index, childName)) },
        onDelete = { index, personalNumber -> viewModel.handleAction(AddChildrenViewModel.ProfileAction.PersonalNumberUpdate(index, personalNumber)) },
        onSelect = { index -> viewModel.handleAction(AddChildrenViewModel.ProfileAction.DeleteProfileClicked(index)) },
        onBack = { viewModel.handleAction(AddChildrenViewModel.ProfileAction.UserPressedNavigateBack) },
        modifier = modifier,
    )
}

@Composable
internal fun AddChildrenContent(
    isLoading: Boolean,
    profiles: List<AddChildrenViewModel.ProfileUiItem>,
    onDismiss: () -> Unit,
    onSave: () -> Unit,
    onEdit: (Int, String) -> Unit,
    onDelete: (Int, String) -> Unit,
    onSelect: (Int) -> Unit,
    onBack: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The Scaffold uses this value, and the top bar reads the same color again, so both
    // backgrounds match.
    val backgroundColor = LocalAppColors.current.background

    Scaffold(
        modifier = modifier,
        topBar = {
            TopAppBar(
                title = {},
                navigationIcon = {
                    IconButton(onClick = onBack) {
                        // With a null content description, accessibility services get no spoken
                        // label for the back button.
                        Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = null)
                    }
                },
                backgroundColor = LocalAppColors.current.background,
                elevation = 0.dp,
            )
        },
        backgroundColor = backgroundColor,
        content = { padding ->
            Column {

                // weight(1f) gives the list all the height left after the bottom bar is measured,
                // so the save bar stays at the bottom. The Scaffold's inner padding is applied to
                // the list only.
                LazyColumn(
                    modifier = Modifier
                        .weight(1f)
                        .padding(padding)
                        .padding(horizontal = DimensionLocal.current.spacing2)
                        .fillMaxWidth()
                ) {
                    // The index given to each row is its position in profiles, and the view model
                    // actions receive that same number. After a removal at index 0, the row that
                    // was at 1 reports 0.
                    itemsIndexed(profiles) { index, item ->
                        ChildEntryFields(
                            index = index,
                            item = item,
                            onChange = onEdit,
                            onDelete = onDelete,
                            onRemove = onSelect,
                        )
                    }
                    // This button is the last list item, so it scrolls with the profiles instead
                    // of staying fixed on screen.
                    item {
                        Button(onClick = onDismiss) {
                            Text(text = stringResource(R.string.family_members_dismiss))
                        }
                    }
                }

                BottomAppBar(
                    backgroundColor = LocalAppColors.current.background,
                    contentPadding = BottomBarPadding,
                ) {
                    // Save is disabled while the state reports loading, so repeated taps can't
                    // send RegisterProfilesClicked during that time.
                    Button(
                        onClick = onSave,
                        enabled = !isLoading,
                        modifier = Modifier.fillMaxWidth(),
                    ) {
                        Text(text = stringResource(R.string.family_members_register_profiles))
                    }
                }
            }
        }
    )
}

@Composable
internal fun ChildEntryFields(
    index: Int,
    item: AddChildrenViewModel.ProfileUiItem,
    onChange: (Int, String) -> Unit,
    onDelete: (Int, String) -> Unit,
    onRemove: (Int) -> Unit
) {
    val inputsEnabled = !item.registered

    Column(modifier = Modifier.fillMaxWidth()) {
        // Each keystroke sends the field's full text, together with the row index, through
        // onChange. The error text is resolved against the current context and is null when the
        // item has no name error.
        InputTextField(
            value = item.fullName,
            onValueChange = { onChange(index, it) },
            enabled = inputsEnabled,
            label = stringResource(R.string.family_members_child_info_first_name),
            errorMessage = item.childNameErrorMessage?.asString(LocalContext.current),
            keyboardOptions = KeyboardOptions(
                capitalization = KeyboardCapitalization.Words,
                imeAction = ImeAction.Next,
            ),
        )

        Spacer(modifier = Modifier.height(DimensionLocal.current.spacing))

        // Edits to the personal number go through onDelete, which the screen wires to
        // PersonalNumberUpdate.
        InputTextField(
            value = item.personalNumber,
            onValueChange = { onDelete(index, it) },
            enabled = inputsEnabled,
            label = stringResource(R.string.value_clinic_limited_info_pnbr),
            errorMessage = item.personalNumberErrorMessage?.asString(LocalContext.current),
        )

        // The delete button appears only for unregistered rows. Those rows end with the
        // padding-sized spacer, and registered rows end with spacing3 instead.
        if (!item.registered) {
            IconButton(
                onClick = { onRemove(index) },
                modifier = Modifier.align(Alignment.End)
            ) {
                // The delete icon also has no content description, so screen readers announce no
                // label for it.
                Icon(imageVector = Icons.Filled.Delete, contentDescription = null)
            }
            Spacer(modifier = Modifier.height(DimensionLocal.current.padding))
        } else {
            Spacer(modifier = Modifier.height(DimensionLocal.current.spacing3))
        }
    }
}

/** The bottom bar's inner padding around the save button. */
private val BottomBarPadding = PaddingValues(horizontal = 16.dp, vertical = 8.dp)

// The hosting activity's navigator (rememberNavigator: its entry point, once per activity).
@Composable
private fun pictureNavigator(): AppNavigator2 = rememberNavigator()
