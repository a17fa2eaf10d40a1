/*
 * Builds a Compose form where the user enters a full name and a personal number and submits them
 * to add a profile. AddProfileScreen reads the view model's UI state and resolves its error
 * messages into strings. It passes those, with the loading and dialog state, into the stateless
 * AddProfileContent, and turns that composable's callbacks into view model actions. Field text
 * stays in the composable and reaches the view model only when the add button is clicked.
 * Navigation events from the view model are collected in the screen, and a back event goes to a
 * navigator taken from the activity's Hilt entry point.
 */
package unnamed

import android.app.Activity
import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import dagger.hilt.android.EntryPointAccessors

/**
 * Apart from the two field values, it holds no state: errors, loading and the dialog all come in
 * as parameters, and every user intent leaves through a callback.
 */
@Composable
fun AddProfileContent(
    errorDialogState: VisibilityState,
    onAddAccountClicked: (fullName: String, personalNumber: String) -> Unit,
    onBackPressed: () -> Unit,
    onErrorDialogConfirmed: () -> Unit,
    modifier: Modifier = Modifier,
    fullNameError: String? = null,
    personalNumberError: String? = null,
    isLoading: Boolean = false
) {
    // TextFieldValue.Saver keeps both the text and the cursor selection across configuration
    // changes and saved-state restoration.
    var fullName by rememberSaveable(stateSaver = TextFieldValue.Saver) { mutableStateOf(TextFieldValue()) }
    var personalNumber by rememberSaveable(stateSaver = TextFieldValue.Saver) { mutableStateOf(TextFieldValue()) }
    val backgroundColor = LocalAppColors.current.background

    Scaffold(
        modifier = modifier,
        topBar = {
            TopAppBar(
                title = { },
                navigationIcon = {
                    IconButton(onClick = onBackPressed) {
                        Icon(
                            modifier = Modifier.padding(
                                start = 8.dp,
                                end = 8.dp
                            ),
                            painter = painterResource(R.drawable.arrow_back),
                            contentDescription = null
                        )
                    }
                },
                backgroundColor = LocalAppColors.current.background
            )
        },
        backgroundColor = backgroundColor
    ) { paddingValues ->
        StateDialog(
            dialogState = errorDialogState,
            onDismissRequest = { },
            onConfirmed = onErrorDialogConfirmed
        )

        // verticalScroll is applied before both paddings, so the scaffold and screen padding sit
        // inside the scrolled content and move with it.
        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState())
                .padding(paddingValues)
                .padding(AppTheme.spacing.screenPadding)
                .fillMaxSize()
        ){

            Row(verticalAlignment = Alignment.CenterVertically) {
                Icon(
                    painter = painterResource(R.drawable.profile_header),
                    contentDescription = null,
                    modifier = Modifier.size(AppTheme.spacing.iconSize)
                )
                Text(
                    text = stringResource(R.string.add_dp_title),
                    modifier = Modifier.padding(start = AppTheme.spacing.small),
                    color = AppTheme.colors.textPrimary,
                    style = AppTheme.typography.title
                )
            }

            Spacer(Modifier.height(AppTheme.spacing.small))

            // Word capitalization and the Next IME action fit a name entry; the personal number
            // field below sets no keyboard options.
            AppTextField(
                value = fullName,
                onValueChange = { fullName = it },
                label = stringResource(R.string.fullname_hint),
                errorMessage = fullNameError,
                keyboardOptions = KeyboardOptions(
                    capitalization = KeyboardCapitalization.Words,
                    imeAction = ImeAction.Next
                )
            )

            Spacer(Modifier.height(AppTheme.spacing.small))

            AppTextField(
                value = personalNumber,
                onValueChange = { personalNumber = it },
                label = stringResource(R.string.personal_number_hint),
                errorMessage = personalNumberError
            )

            Spacer(Modifier.height(AppTheme.spacing.large))

            // Sends the raw field text with no trimming or checks here, and any validation errors
            // come back through fullNameError and personalNumberError. The button is disabled
            // while isLoading, so a second click cannot resubmit during a request, and the icon
            // slot shows a spinner only in that time.
            AppButton(
                onClick = {
                    onAddAccountClicked(fullName.text, personalNumber.text)
                },
                modifier = Modifier.fillMaxWidth(),
                enabled = !isLoading,
                icon = {
                    if (isLoading) {
                        CircularProgressIndicator()
                    }
                },
                content = {
                    Text(stringResource(R.string.add_profile_button))
                }
            )
        }

    }
}

/**
 * Connects the view model to AddProfileContent; by default the view model comes from Hilt and the
 * navigator from the hosting activity.
 */
@Composable
fun AddProfileScreen(
    viewModel: AddProfileViewModel = hiltViewModel(),
    navigator: AppNavigator = rememberAppNavigator()
) {
    // Keyed on the view model, so collection starts once per instance and is cancelled when the
    // screen leaves composition.
    LaunchedEffect(viewModel) {
        viewModel.navigationEvents.collect {
            // Only NavigateBack is acted on, and any other event is collected and dropped. The
            // back arrow only sends UserPressedNavigateBack, so popping happens only when the view
            // model emits this event.
            if (it is AddProfileViewModel.NavigationEvent.NavigateBack) {
                navigator.popAll()
            }
        }
    }

    // collectAsState triggers a recomposition on each new UI state, and the values below are read
    // again from it each time.
    val state by viewModel.uiState.collectAsState()
    val errorDialogState = state.errorDialogState
    val isLoading = state.isLoading
    // The child name error message feeds the full name field; a null message stays null, so no
    // error string is passed down.
    val fullNameError = state.childNameErrorMessage?.asString(LocalContext.current)
    val personalNumberError = state.personalNumberErrorMessage?.asString(LocalContext.current)

    AddProfileContent(
        errorDialogState = errorDialogState,
        onAddAccountClicked = { fullName, personalNumber ->
            viewModel.handleAction(
                AddProfileViewModel.Action.AddProfileClicked(fullName, personalNumber)
            )
        },
        onBackPressed = {
            viewModel.handleAction(
                AddProfileViewModel.Action.UserPressedNavigateBack
            )
        },
        onErrorDialogConfirmed = {
            viewModel.handleAction(
                AddProfileViewModel.Action.OnErrorDialogConfirmed
            )
        },
        fullNameError = fullNameError,
        personalNumberError = personalNumberError,
        isLoading = isLoading
    )
}

/**
 * Looks up the navigator through the Hilt entry point of the activity behind the current context.
 */
@Composable
private fun rememberAppNavigator(): AppNavigator {
    // If findActivity yields null, composition fails with an IllegalStateException that carries no
    // message.
    val activity = LocalContext.current.findActivity() ?: throw IllegalStateException()

    // Keyed on the activity, so the entry point lookup runs once per activity and again only when
    // a different activity instance appears.
    return remember(activity) {
        val navigator = EntryPointAccessors
            .fromActivity(activity, NavigatorEntryPoint::class.java)
            .navigator()
        // This runtime check rejects any navigator that isn't an AppNavigator and lets the value
        // returned below be smart cast to that type.
        if (navigator !is AppNavigator) {
            throw IllegalStateException("Type of injected navigator $navigator is not ${AppNavigator::class}")
        }
        navigator
    }
}
