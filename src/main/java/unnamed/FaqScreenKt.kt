/*
 * Shows a list of FAQ questions with a button for writing an e-mail. User events go to the view
 * model as actions, and the view model answers with navigation effects. FaqScreen finds a
 * navigator, either the one passed in or one injected from the hosting activity. It then collects
 * the effects, turns each one into a navigator call, and reads the UI state. It passes that state
 * to the error dialog and to FaqContent. FaqContent places the rows built by faqList inside a
 * scaffold with a top bar.
 */
@file:JvmName("FaqScreenKt")

package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Button
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.hilt.navigation.compose.hiltViewModel
import dagger.hilt.android.EntryPointAccessors
import se.elnefen.models.faq.Faq

/**
 * Draws only what uiState holds and reports clicks through its three callbacks, so it needs no
 * view model or navigator of its own.
 */
@Composable
internal fun FaqContent(
    uiState: FaqViewModel2.UiState,
    onFaqClicked: (Faq) -> Unit,
    onBackClicked: () -> Unit,
    onFaqButtonClicked: () -> Unit
) {
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(text = stringResource(id = R.string.screen_faq_title)) },
                navigationIcon = {
                    IconButton(onClick = onBackClicked) {
                        // The content description is null, so accessibility services get no label
                        // for the back button.
                        Icon(imageVector = Icons.Default.ArrowBack, contentDescription = null)
                    }
                },
                backgroundColor = LocalAppColors.current.background,
                elevation = 0.dp
            )
        },
        backgroundColor = LocalAppColors.current.background,
        content = { innerPadding ->
            LazyColumn(
                modifier = Modifier.padding(innerPadding).fillMaxSize()
            ) {
                // Adds the question rows and the e-mail button to this LazyColumn's scope.
                faqList(
                    uiState = uiState,
                    onFaqClicked = onFaqClicked,
                    onFaqButtonClicked = onFaqButtonClicked
                )
            }
        }
    )
}

/**
 * One row per question, which opens its answer, and last the button that writes an e-mail.
 */
internal fun LazyListScope.faqList(
    uiState: FaqViewModel2.UiState,
    onFaqClicked: (Faq) -> Unit,
    onFaqButtonClicked: () -> Unit
) {
    // clickable comes before padding in the modifier chain, so the 16 dp padding is part of the
    // tap area of each row.
    items(uiState.faqItems) { faq ->
        Text(
            text = faq.question,
            modifier = Modifier.fillMaxWidth().clickable { onFaqClicked(faq) }.padding(16.dp)
        )
        // A divider follows every question, including the last one, so a divider also sits above
        // the button.
        Divider()
    }
    // This single item comes after all the questions. With an empty faqItems list, the button is
    // the only thing shown.
    item {
        Button(onClick = onFaqButtonClicked, modifier = Modifier.fillMaxWidth().padding(16.dp)) {
            Text(text = stringResource(id = R.string.screen_faq_send_email))
        }
    }
}

/**
 * A navigator can be passed in, for example in tests; otherwise this screen must run inside an
 * activity.
 */
@Composable
internal fun FaqScreen(
    viewModel: FaqViewModel2 = hiltViewModel(),
    navigator: AppNavigator? = null
) {
    // A navigator passed as an argument wins. Otherwise one is taken from the Hilt entry point of
    // the hosting activity.
    val realNavigator = navigator ?: run {
        val context = LocalContext.current
        // Throws when the context yields no activity, so without a passed navigator this screen
        // cannot run outside an activity.
        val activity = context.findActivity() ?: throw IllegalStateException()
        // Keyed on the activity, so the entry point is queried once per activity and not on every
        // recomposition.
        remember(activity) {
            val injected = EntryPointAccessors
                .fromActivity(activity, NavigatorEntryPoint::class.java)
                .navigator()
            // Throws IllegalStateException with this message when the injected object is not an
            // AppNavigator.
            check(injected is AppNavigator) {
                "Type of injected navigator $injected is not ${AppNavigator::class}"
            }
            injected
        }
    }

    // Keyed on the view model, so collection starts again only when a different view model is
    // given. It stops when the screen leaves composition.
    LaunchedEffect(key1 = viewModel) {
        viewModel.effects.collect { effect ->
            when (effect) {
                is FaqViewModel2.Effect.NavigateBack -> {
                    realNavigator.popAll()
                }
                is FaqViewModel2.Effect.NavigateToEmailScreen -> {
                    realNavigator.sendEmail(issueTypeRes = R.string.screen_faq_send_email_subject, emailAddress = effect.emailAddress)
                }
                is FaqViewModel2.Effect.NavigateToFaqScreen -> {
                    // The answer screen is a fragment. It gets the question under "faq_data" and
                    // the FAQ graph id under "index".
                    val message = FaqFragment()
                    message.arguments = bundleOf(
                        "faq_data" to effect.faq,
                        "index" to R.id.nav_graph_faq
                    )
                    realNavigator.replaceFragment(
                        fragment = message,
                        addToBackStack = false
                    )
                }
            }
        }
    }

    // Each new state from the view model recomposes the dialog and the content below.
    val uiState by viewModel.uiState.collectAsState()

    // Dismiss requests do nothing here. Only confirming sends an action to the view model.
    StateDialog(
        dialogState = uiState.errorDialogState,
        onDismissRequest = {},
        onConfirmed = { viewModel.handleAction(FaqViewModel2.Action.OnErrorDialogConfirmed) }
    )

    // Each callback wraps its event in the matching action, and the view model turns actions into
    // effects.
    FaqContent(
        uiState = uiState,
        onFaqClicked = { viewModel.handleAction(action = FaqViewModel2.Action.OnFaqClicked(it)) },
        onBackClicked = { viewModel.handleAction(action = FaqViewModel2.Action.OnBackClicked) },
        onFaqButtonClicked = { viewModel.handleAction(action = FaqViewModel2.Action.OnEmailClicked) }
    )
}
