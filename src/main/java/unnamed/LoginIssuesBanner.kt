/*
 * Renders a banner whose visibility and text come from the view model's UI state. Web addresses in
 * the text are made clickable, and a trailing arrow icon fires a click handler. One-off effects
 * from the view model are collected while the composable is active and routed to a navigator. By
 * default, that navigator is fetched from the hosting activity's Hilt entry point. BannerMessage
 * lays out the text and icon in a full-width box below the status bar, and ChipComposable builds
 * the linked text.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.util.Patterns
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.runtime.collectAsState
import androidx.hilt.navigation.compose.hiltViewModel
import dagger.hilt.android.EntryPointAccessors

@Composable
fun LoginIssuesBanner(
        viewModel: LoginIssuesViewModel = hiltViewModel(),
        navigator: AppNavigator = rememberActivityNavigator()
) {
    // Keyed on the view model only, so collection restarts for a different view model, but a new
    // navigator alone keeps the old collector.
    LaunchedEffect(viewModel) { viewModel.effects.collect(LoginIssuesBannerEffectCollector(navigator)) }

    val uiState = viewModel.uiState.collectAsState()

    AnimatedBannerVisibility(uiState.value.bannerVisible) {
        // Passes values built from the view model as the icon click handler and as the handler
        // receiving clicked link addresses.
        BannerMessage(
                uiState.value.text,
                BannerActionHandler(viewModel),
                UrlActionLauncher(viewModel)
        )
    }
}

// Resolves the navigator through the Hilt entry point of the activity hosting this composition.
@Composable
private fun rememberActivityNavigator(): AppNavigator {
    var context: Context? = LocalContext.current
    // Unwraps ContextWrapper layers until an Activity is reached; a context that is neither ends
    // the loop and makes the cast below throw IllegalStateException.
    while (context !is Activity && context is ContextWrapper) {
        context = context.baseContext
    }
    val activity = context as? Activity ?: throw IllegalStateException()
    // Keyed on the activity, so the entry point is queried once per activity rather than on every
    // recomposition.
    return remember(activity) {
        val navigator: Any = EntryPointAccessors.fromActivity(activity, NavigatorEntryPoint::class.java).navigator()
        // The entry point result is checked at runtime; a value that is not an AppNavigator throws
        // with its type named in the message.
        if (navigator !is AppNavigator) {
            throw IllegalStateException("Type of injected navigator $navigator is not ${AppNavigator::class}")
        }
        navigator
    }
}

/**
 * Shows the message centred in a full-width surface box below the status bar, with a right-aligned
 * arrow icon. onClick fires from the icon, and onDismiss receives the address of a clicked link.
 */
@Composable
fun BannerMessage(
        message: String,
        onClick: () -> Unit,
        onDismiss: ((String) -> Unit)? = null
) {
    val textStyle = AppTheme.typography.body.copy(color = AppTheme.colors.onSurface, textAlign = TextAlign.Center)
    val annotatedTextStyle =
            SpanStyle(
                    color = AppTheme.colors.onSurface,
                    textDecoration = TextDecoration.Underline
            )

    Box(
            modifier =
            Modifier.statusBarsPadding().fillMaxWidth().background(AppTheme.colors.surface, RectangleShape)
    ) {
        // Remembered per onDismiss so the annotated text is rebuilt only when onDismiss changes;
        // with a null onDismiss, links still render but clicks do nothing.
        val onLinkClick: (String) -> Unit = remember(onDismiss) { { url -> onDismiss?.invoke(url) } }
        ChipComposable(
                message,
                onLinkClick,
                Modifier.padding(
                        horizontal = AppTheme.dimens.horizontalPadding,
                        vertical = AppTheme.dimens.verticalPadding
                ).fillMaxWidth(),
                annotatedTextStyle,
                textStyle
        )
        // The icon has no content description and is the only element wired to onClick.
        Icon(
                painterResource(R.drawable.ic_arrow_right),
                contentDescription = null,
                modifier =
                Modifier.clickable(onClick = onClick)
                        .padding(all = AppTheme.dimens.verticalPadding)
                        .fillMaxHeight()
                        .align(Alignment.CenterEnd),
                tint = AppTheme.colors.onSurface
        )
    }
}

// The message with each web address in it as a link in linkStyle that calls onLinkClick
@Composable
private fun ChipComposable(
        text: String,
        onLinkClick: (String) -> Unit,
        modifier: Modifier,
        linkStyle: SpanStyle,
        style: TextStyle
) {
    // Rebuilt when text, style or callback change; each Patterns.WEB_URL match becomes a link over
    // exactly its matched characters, e.g. in "See example.com now" the link spans indices 4 to
    // 15.
    val annotatedText = remember(text, linkStyle, onLinkClick) {
        buildAnnotatedString {
            append(text)
            val matcher = Patterns.WEB_URL.matcher(text)
            while (matcher.find()) {
                // Held in a local so each link's callback reports its own matched address.
                val url = matcher.group()
                addLink(
                        LinkAnnotation.Clickable(url, TextLinkStyles(linkStyle)) { onLinkClick(url) },
                        matcher.start(),
                        matcher.end()
                )
            }
        }
    }
    Text(annotatedText, modifier, style = style)
}
