/*
 * Shows a business-hours banner whose title and text come from a Hilt view model's UI state, and
 * opens that view model's url effects outside the app. BusinessHoursBanner finds the hosting
 * activity and its navigator, collects the state and the effects, and wraps
 * BannerVisibilityContent in an animated visibility driven by `visible`. BannerVisibilityContent
 * holds no state of its own. It draws an icon, the title, the text, an optional link and a
 * reminder button. Clicks on the link and the button go back as callbacks to the view model's
 * onLinkClick and onBannerClick.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.style.TextDecoration
import androidx.hilt.navigation.compose.hiltViewModel
import dagger.hilt.EntryPoints
import androidx.compose.runtime.collectAsState

@Composable
internal fun BusinessHoursBanner(
    visible: Boolean,
) {
    val viewModel: BusinessHoursBannerViewModel = hiltViewModel()
    // Each new UiState from the flow recomposes the banner. State is collected even while the
    // banner is hidden.
    val uiState by viewModel.uiStateFlow.collectAsState()

    // The composition context may wrap the activity, so it is looked up. If none is found,
    // composition fails with IllegalStateException.
    val activity = LocalContext.current.findActivity() ?: throw IllegalStateException()
    // The navigator is fetched through the Hilt entry point once per activity and kept across
    // recompositions.
    val navigator =
        remember(activity) {
            val injected = EntryPoints.get(activity, NavigatorEntryPoint::class.java).navigator()
            // If the injected navigator is not an AppNavigator, check throws IllegalStateException
            // naming its type. Once it passes, the value is known to be an AppNavigator, so
            // openUrlExternally can be called.
            check(injected is AppNavigator) { "Type of injected navigator $injected is not ${AppNavigator::class}" }
            injected
        }

    // Keyed on the view model, so effects are collected once and collection restarts only for a
    // different instance. Each NavigateToUrl effect opens its url outside the app.
    LaunchedEffect(viewModel) {
        viewModel.events.collect {
            when (it) {
                is BusinessHoursBannerViewModel.BannerEffect.NavigateToUrl -> {
                    navigator.openUrlExternally(it.url)
                }
            }
        }
    }

    // Only the drawn content depends on `visible`. The view model, navigator and effect collection
    // are set up either way.
    AnimatedBannerVisibility(visible) {
        BannerVisibilityContent(
            uiState = uiState,
            onClick = viewModel::onBannerClick,
            onLinkClick = viewModel::onLinkClick,
        )
    }
}

@Composable
internal fun BannerVisibilityContent(
    uiState: BusinessHoursBannerViewModel.UiState,
    onClick: () -> Unit,
    onLinkClick: (String) -> Unit,
) {
    Row(
        modifier =
            Modifier
                .fillMaxWidth()
                .background(color = AppTheme.colors.surfaceVariant)
                .padding(AppTheme.spacing.medium),
    ) {
        Image(
            painter = painterResource(2131231170),
            contentDescription = null,
            modifier = Modifier.size(AppTheme.spacing.iconSize),
            colorFilter = ColorFilter.tint(AppTheme.colors.textPrimary),
        )

        Column(
            modifier = Modifier.padding(start = AppTheme.spacing.medium),
            verticalArrangement = Arrangement.spacedBy(AppTheme.spacing.small),
        ) {
            Text(
                text = uiState.bannerTitle,
                color = AppTheme.colors.textPrimary,
                style = AppTheme.typography.labelMedium,
            )

            Text(
                text = uiState.bannerText,
                color = AppTheme.colors.textPrimary,
                style = AppTheme.typography.caption,
            )

            val linkText = stringResource(2131951971)
            // The link row is left out when the string is empty or whitespace only.
            if (linkText.isNotBlank()) {
                // The link that the user taps is passed to onLinkClick.
                LinkText(
                    text = linkText,
                    onLinkClick = onLinkClick,
                    linkStyle = SpanStyle(
                        color = AppTheme.colors.textPrimary,
                        textDecoration = TextDecoration.Underline,
                    ),
                    style = AppTheme.typography.caption.copy(color = AppTheme.colors.textPrimary),
                )
            }

            // The full-width reminder button calls onClick, which is the view model's
            // onBannerClick.
            Button(
                onClick = onClick,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = AppTheme.spacing.small),
                colors = ButtonDefaults.buttonColors(backgroundColor = AppTheme.colors.buttonBackground),
            ) {
                Text(text = stringResource(R.string.hub_business_hours_banner_reminder_btn_title))
            }
        }
    }
}
