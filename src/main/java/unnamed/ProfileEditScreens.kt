/*
 * Builds the profile editing screen in Compose. EditProfileScreen ties a view model to the UI: it
 * collects one-off effects, asks for the profile once, and renders state through
 * ProfileScreenContainer and ProfileContentSlot, plus a delete-child confirmation and an error
 * dialog. The adult and child editors keep their own saveable text-field state and pass it to
 * ProfileEditScaffold, which draws the shared top bar, bottom buttons and scrolling body. Focus
 * changes flow up from the fields into one flag; the back handler reads that flag, and the editors
 * pass it on as the save button's enabled flag.
 */
package unnamed

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccountBox
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Email
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.Phone
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel

/**
 * Lays out one edit form: a back arrow in the top bar, a fixed bottom bar with save and remove,
 * and a scrolling column holding the icon and name, the caller's fields, a text and a support
 * button.
 */
@Composable
fun ProfileEditScaffold(
    iconRes: Int,
    fullName: String,
    isValid: Boolean,
    saveButtonText: Int,
    onSaveProfile: () -> Unit,
    onBackPressed: () -> Unit,
    onRemoveAccountClicked: () -> Unit,
    onClearFocus: () -> Unit,
    onFrequentlyAskedQuestionsClicked: () -> Unit,
    innerContent: @Composable ColumnScope.() -> Unit,
    modifier: Modifier = Modifier
) {
    // The interaction source is kept across recompositions and used with no indication, so the
    // clear-focus tap on the background draws no ripple.
    val interactionSource = remember { MutableInteractionSource() }
    // The scroll position is kept across recompositions, so the form does not jump back to the top
    // while the user types.
    val scrollState = rememberScrollState()
    Scaffold(
        // Tapping anywhere outside the input fields clears the focus.
        modifier = modifier.clickable(
            interactionSource = interactionSource,
            indication = null,
            onClick = onClearFocus,
        ),
        topBar = {
            TopAppBar(
                title = {},
                modifier = Modifier.padding(AppTheme.dimens.medium),
                navigationIcon = {
                    IconButton(onClick = onBackPressed) {
                        Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = null)
                    }
                },
                backgroundColor = AppTheme.colors.background,
                elevation = 0.dp,
            )
        },
        bottomBar = {
            Surface(
                modifier = Modifier.fillMaxWidth(),
                color = AppTheme.colors.background,
            ) {
                // Save sits above remove, and both fill the bar's width.
                Column {
                    // Save is clickable only while isValid is true. It calls onSaveProfile, which
                    // reads the editor's field text at the moment of the click.
                    Button(
                        onClick = onSaveProfile,
                        enabled = isValid,
                        modifier = Modifier.fillMaxWidth(),
                    ) {
                        Text(text = stringResource(id = saveButtonText))
                    }
                    TextButton(
                        onClick = onRemoveAccountClicked,
                        modifier = Modifier.fillMaxWidth(),
                    ) {
                        // The remove button shows only an icon, with no text and no content
                        // description.
                        Icon(imageVector = Icons.Filled.Delete, contentDescription = null)
                    }
                }
            }
        },
        backgroundColor = AppTheme.colors.background,
        content = { scaffoldPadding ->
            Column(
                modifier = Modifier
                    .verticalScroll(scrollState)
                    .padding(scaffoldPadding)
                    .padding(AppTheme.spacing.screenPadding)
                    .fillMaxSize(),
                verticalArrangement = Arrangement.spacedBy(AppTheme.spacing.itemSpacing),
            ) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Image(
                        painter = painterResource(id = iconRes),
                        contentDescription = null,
                        modifier = Modifier
                            .padding(end = AppTheme.spacing.iconSpacing)
                            .size(AppTheme.spacing.iconSize),
                    )
                    Text(text = fullName, style = AppTheme.typography.title)
                }
                // The caller's fields go between the name header and the help text, inside the
                // same scrolling column, so they share its itemSpacing gap.
                innerContent()
                // This text and the support button end every form, for adults and children alike.
                Text(text = stringResource(id = 2131952099), style = AppTheme.typography.body)
                TextButton(
                    onClick = onFrequentlyAskedQuestionsClicked,
                    modifier = Modifier.fillMaxWidth(),
                ) {
                    Icon(imageVector = Icons.Filled.Info, contentDescription = null)
                }
            }
        },
    )
}

/**
 * Adult editor. It holds phone and email as saveable TextFieldValues seeded from the arguments and
 * passes their text to onSaveAdultProfile on save. Each error argument only turns its field's
 * fixed message on or off; the Throwable's own text is never shown.
 */
@Composable
fun EditAdultProfileScreen(
    fullName: String,
    phoneNumber: String,
    email: String,
    isFocused: Boolean,
    onFocusChanged: (Boolean) -> Unit,
    onClearFocus: () -> Unit,
    onBackPressed: () -> Unit,
    onRemoveAccountClicked: () -> Unit,
    onFrequentlyAskedQuestionsClicked: () -> Unit,
    onSaveAdultProfile: (String, String) -> Unit,
    modifier: Modifier = Modifier,
    phoneNumberErrorMessage: Throwable? = null,
    emailErrorMessage: Throwable? = null,
) {
    // rememberSaveable with TextFieldValue.Saver keeps the typed text and cursor across
    // configuration changes. It has no keys, so the initial value is used once, and a later
    // phoneNumber argument does not reset the field.
    var inputPhoneNumber by rememberSaveable(stateSaver = TextFieldValue.Saver) {
        mutableStateOf(TextFieldValue(phoneNumber))
    }
    var inputEmail by rememberSaveable(stateSaver = TextFieldValue.Saver) {
        mutableStateOf(TextFieldValue(email))
    }
    // The field state is read when save is clicked, not when the lambda is built. For example,
    // typing 3 into 012 makes the save send 0123.
    val onSaveEvent = {
        onSaveAdultProfile(inputPhoneNumber.text, inputEmail.text)
    }

    // Both fields send every focus change to onFocusChanged, so the shared flag holds whichever
    // value was reported last. Clearing focus reports false and turns the flag off.
    ProfileEditScaffold(
        iconRes = 2131231226,
        fullName = fullName,
        isValid = isFocused,
        saveButtonText = 2131952705,
        onSaveProfile = onSaveEvent,
        onBackPressed = onBackPressed,
        onRemoveAccountClicked = onRemoveAccountClicked,
        onClearFocus = onClearFocus,
        onFrequentlyAskedQuestionsClicked = onFrequentlyAskedQuestionsClicked,
        innerContent = {
            AppTextField(
                value = inputPhoneNumber,
                onValueChange = {
                    inputPhoneNumber = it
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .onFocusChanged { onFocusChanged(it.isFocused) },
                label = stringResource(id = 2131952712),
                errorMessage = stringResource(id = 2131952274).takeIf { phoneNumberErrorMessage != null },
                leadingIcon = { Icon(imageVector = Icons.Filled.Phone, contentDescription = null) },
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Done),
            )
            AppTextField(
                value = inputEmail,
                onValueChange = {
                    inputEmail = it
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .onFocusChanged { onFocusChanged(it.isFocused) },
                label = stringResource(id = 2131952708),
                errorMessage = stringResource(id = 2131952273).takeIf { emailErrorMessage != null },
                leadingIcon = { Icon(imageVector = Icons.Filled.Email, contentDescription = null) },
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email, imeAction = ImeAction.Done),
            )
        },
        modifier = modifier,
    )
}

/**
 * Entry point for one profile. The view model comes from Hilt and the navigator from injection,
 * unless the caller passes them in.
 */
@Composable
fun EditProfileScreen(
    profileId: String,
    modifier: Modifier = Modifier,
    viewModel: DoktorEditUserViewModel = hiltViewModel(),
    navigator: AppNavigator2 = injectedNavigator(),
) {
    // The effect is keyed on the view model, so collection starts once and is cancelled when the
    // screen leaves composition or the view model changes. Each effect goes to EditEventCollector.
    LaunchedEffect(viewModel) {
        viewModel.effects.collect(EditEventCollector(navigator))
    }

    // Also keyed on the view model, so the profile is requested once per view model instance and
    // not on every recomposition.
    DisposableEffect(viewModel) {
        viewModel.handleAction(DoktorEditUserViewModel.Action.GetProfileInformation(profileId))
        onDispose { }
    }

    // collectAsState holds the latest uiState. The State object itself is handed down, so the
    // children read fresh values.
    val state = viewModel.uiState.collectAsState()
    val focusManager = LocalFocusManager.current
    // Shared focus flag, written by the editors' fields and read by the back handler below and by
    // the editors.
    val isFocused: MutableState<Boolean> = remember { mutableStateOf(false) }

    // While a field is focused, back only clears the focus.
    BackHandler {
        // For example, with the phone field focused, the first back press clears focus, and the
        // field then reports false. The second press pops every screen.
        if (isFocused.value) {
            focusManager.clearFocus(false)
        } else {
            navigator.popAll()
        }
    }

    // The profile is null until it has loaded, and the container shows a spinner until then. Once
    // it is set, the slot picks the adult or child editor.
    val profile = state.value.profileData
    ProfileScreenContainer(modifier, profile = profile) { innerModifier, personInfo ->
        ProfileContentSlot(
            profileState = state,
            visibleState = isFocused,
            focusManager = focusManager,
            navigator = navigator,
            viewModel = viewModel,
            profileId = profileId,
            innerModifier = innerModifier,
            profile = personInfo,
        )
    }

    // The dialog is shown only while dialogData is set. It fades in over 150 ms and disappears at
    // once on exit.
    AnimatedVisibility(
        visible = state.value.dialogData != null,
        enter = fadeIn(animationSpec = tween(durationMillis = 150)),
        exit = ExitTransition.None,
    ) {
        // Yes deletes the child named by profileId. No and an outside dismissal both only close
        // the dialog.
        state.value.dialogData?.let { mobileInfo ->
            ConfirmDialog(
                title = stringResource(id = mobileInfo.title),
                description = stringResource(id = mobileInfo.descriptionRes),
                acceptText = stringResource(R.string.button_ja),
                onAccept = { viewModel.handleAction(DoktorEditUserViewModel.Action.DeleteChild(profileId)) },
                declineText = stringResource(R.string.button_nein),
                onDecline = { viewModel.handleAction(DoktorEditUserViewModel.Action.DismissDeleteChildDialog) },
                onDismiss = { viewModel.handleAction(DoktorEditUserViewModel.Action.DismissDeleteChildDialog) },
            )
        }
    }

    // Any non-null error shows a dialog over the screen, and both of its callbacks clear the error
    // through DismissErrorDialog.
    state.value.error?.let { error ->
        ErrorDialog(
            stringResource(id = 2131952222),
            { viewModel.handleAction(DoktorEditUserViewModel.Action.DismissErrorDialog) },
            { viewModel.handleAction(DoktorEditUserViewModel.Action.DismissErrorDialog) },
            throwable = error,
        )
    }
}

/**
 * Child editor. It follows the same pattern as the adult one, with name and personal number fields
 * and no error messages. Save passes the typed name and number to onSaveChildProfile.
 */
@Composable
fun EditChildProfileScreen(
    fullName: String,
    personalNumber: String,
    visible: Boolean,
    onBackPressed: () -> Unit,
    onRemoveAccountClicked: () -> Unit,
    onClearFocus: () -> Unit,
    onFocusChanged: (Boolean) -> Unit,
    onFrequentlyAskedQuestionsClicked: () -> Unit,
    onSaveChildProfile: (String, String) -> Unit,
    modifier: Modifier = Modifier,
) {

    // The header keeps showing the fullName argument rather than this edited text, so renaming
    // shows only in the field until a new name arrives.
    var inputFullName by rememberSaveable(stateSaver = TextFieldValue.Saver) {
        mutableStateOf(TextFieldValue(fullName))
    }
    var inputPersonalNumber by rememberSaveable(stateSaver = TextFieldValue.Saver) {
        mutableStateOf(TextFieldValue(personalNumber))
    }
    // Like the adult save, this reads both fields at click time.
    val onSaveEvent = {
        onSaveChildProfile(inputFullName.text, inputPersonalNumber.text)
    }

    ProfileEditScaffold(
        iconRes = 2131231149,
        fullName = fullName,
        isValid = visible,
        saveButtonText = 2131952072,
        onSaveProfile = onSaveEvent,
        onBackPressed = onBackPressed,
        onRemoveAccountClicked = onRemoveAccountClicked,
        onClearFocus = onClearFocus,
        onFrequentlyAskedQuestionsClicked = onFrequentlyAskedQuestionsClicked,
        innerContent = {
            AppTextField(
                value = inputFullName,
                onValueChange = {
                    inputFullName = it
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .onFocusChanged {
                        onFocusChanged(it.isFocused)
                    },
                label = stringResource(id = 2131952710),
                leadingIcon = { Icon(imageVector = Icons.Filled.Person, contentDescription = null) },
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text, imeAction = ImeAction.Done),
            )
            AppTextField(
                value = inputPersonalNumber,
                onValueChange = {
                    inputPersonalNumber = it
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .onFocusChanged {
                        onFocusChanged(it.isFocused)
                    },
                label = stringResource(id = 2131952711),
                leadingIcon = { Icon(imageVector = Icons.Filled.AccountBox, contentDescription = null) },
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Done),
            )
        },
        modifier = modifier,
    )
}

/**
 * The edit screen's body once its profile has loaded, given the profile; a progress indicator
 * until then.
 */
@Composable
fun ProfileScreenContainer(
    modifier: Modifier,
    profile: PersonInfo?,
    content: @Composable (Modifier, PersonInfo) -> Unit,
) {
    if (profile == null) {
        LoadingContainer(modifier, isLoading = true) {}
    } else {
        // Only a non-null profile reaches content, so the editors never have to handle a missing
        // profile.
        content(modifier, profile)
    }
}
