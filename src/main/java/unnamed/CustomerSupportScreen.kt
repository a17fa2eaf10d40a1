/*
 * Shows the customer support page and connects it to its view model. CustomerSupportScreen gets a
 * navigator from the hosting activity and collects the view model's navigation events into
 * CustomerSupportEventCollector. It then gives CustomerSupportContent three callbacks, and each
 * one sends an Action to the view model. A click therefore goes from the content to the view
 * model, back out through eventsFlow, and on to the navigator. The content keeps no state of its
 * own.
 */
package unnamed

import androidx.compose.material.Text
import android.app.Activity
import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import dagger.hilt.android.EntryPointAccessors
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.style.TextDecoration
import unnamed.AppTheme.palette
import unnamed.AppTheme.spacing
import unnamed.AppTheme.typography

/**
 * The navigator default is worked out on every recomposition, so the lookup is wrapped in remember
 * keyed by the activity and runs once per activity. If findActivity yields null, an
 * IllegalStateException is thrown.
 */
@Composable
fun CustomerSupportScreen(
    viewModel: CustomerSupportViewModel = hiltViewModel(),
    navigator: AppNavigator =
        (LocalContext.current.findActivity() ?: throw IllegalStateException()).let { activity ->
            remember(activity) {
                // The Hilt entry point returns whatever NavigatorEntryPoint binds. The check below
                // narrows it to AppNavigator, and if the type differs it fails at once with a
                // message naming the actual type.
                val injected =
                    EntryPointAccessors.fromActivity(
                        activity,
                        NavigatorEntryPoint::class.java,
                    )
                        .navigator()
                if (injected !is AppNavigator) {
                    throw IllegalStateException(
                        "Type of injected navigator $injected is not ${AppNavigator::class}"
                    )
                }
                injected
            }
        },
) {
    // Keyed on the view model, so collection restarts only for a different view model instance and
    // is cancelled when the screen leaves composition. A new navigator on its own does not restart
    // it.
    LaunchedEffect(viewModel) {
        viewModel.eventsFlow.collect(CustomerSupportEventCollector(navigator))
    }
    CustomerSupportContent(
        onEmailClicked = { viewModel.handleAction(CustomerSupportViewModel.Action.OnEmailClicked) },
        onBackClicked = { viewModel.handleAction(CustomerSupportViewModel.Action.OnBackClicked) },
        onLinkClicked = { viewModel.handleAction(CustomerSupportViewModel.Action.OnLinkClicked(it)) },
    )
}

@Composable
fun CustomerSupportContent(
    onEmailClicked: () -> Unit,
    onBackClicked: () -> Unit,
    onLinkClicked: (String) -> Unit,
) {
    val colors = AppTheme.colors
    // The top bar and the page share colors.background and the bar has no elevation. The Scaffold
    // padding keeps the content below the bar, and the spacing.large padding is applied inside the
    // scroll, so it scrolls with the content.
    Scaffold(
        topBar = {
            TopAppBar(
                title = {},
                navigationIcon = { BackNavigationIcon(onBackClicked) },
                backgroundColor = colors.background,
                elevation = 0.dp,
            )
        },
        backgroundColor = colors.background,
    ) { padding ->
        Column(
            modifier =
                Modifier.padding(padding)
                    .verticalScroll(rememberScrollState())
                    .padding(spacing.large),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // A warning icon the size of spacing.large sits beside the title, vertically centred,
            // and has no content description.
            Row(verticalAlignment = Alignment.CenterVertically) {
                Image(
                    painter = painterResource(id = R.drawable.zhome_ic_warning),
                    null,
                    modifier = Modifier.size(spacing.large),
                )
                Text(
                    text = stringResource(id = R.string.ZHOME_OPTIMA_SUPPORT_CUSTOMER_KEY_TITEL),
                    modifier = Modifier.padding(start = spacing.medium),
                    style = typography.title.copy(color = palette.onBackground),
                )
            }
            // LinkText passes the clicked link as a string, which is forwarded unchanged inside
            // OnLinkClicked.
            LinkText(
                text = stringResource(id = R.string.ZHOME_OPTIMA_SUPPORT_LINK_KEY_TITEL),
                modifier = Modifier.padding(top = spacing.large),
                style = typography.body.copy(color = palette.onBackground),
                linkStyle = SpanStyle(color = palette.primary, textDecoration = TextDecoration.Underline),
                onLinkClick = { onLinkClicked(it) },
            )
            TextPrimaryButton(
                text = stringResource(id = R.string.ZHOME_OPTIMA_SUPPORT_HELP_KEY_EMAIL),
                modifier = Modifier.padding(top = spacing.small),
                onClick = onEmailClicked,
            )
        }
    }
}
