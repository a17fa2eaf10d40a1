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
import androidx.compose.material.MaterialTheme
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
fun BusinessHoursBanner(
    visible: Boolean,
) {
    val viewModel: BusinessHoursBannerViewModel = hiltViewModel()
    // Each new UiState emitted by the view model recomposes the banner.
    val uiState by viewModel.uiStateFlow.collectAsState()

    // LocalContext may be a ContextWrapper, so it is unwrapped to reach the Activity. The entry
    // point lookup needs that Activity, so composing without one throws.
    val activity = LocalContext.current.findActivity() ?: throw IllegalStateException()
    // Keyed on the activity, so the entry point lookup runs once per activity rather than on every
    // recomposition.
    val navigator =
        remember(activity) {
            val injected = EntryPoints.get(activity, NavigatorEntryPoint::class.java).navigator()
            // Fails fast with IllegalStateException if the binding supplies a navigator of another
            // type, since openUrlExternally is called on it below.
            check(injected is AppNavigator) { "Type of injected navigator $injected is not ${AppNavigator::class}" }
            injected
        }

    // Keyed on the view model, so effects are collected once and collection restarts only for a
    // different instance. Each OpenUrl effect opens its url outside the app.
    LaunchedEffect(viewModel) {
        viewModel.events.collect {
            when (it) {
                is BusinessHoursBannerViewModel.BannerEffect.OpenUrl -> {
                    navigator.openUrlExternally(it.url)
                }
            }
        }
    }

    // Visibility changes are animated; the content always reads the latest uiState.
    AnimatedBannerVisibility(visible) {
        BannerVisibilityContent(
            uiState = uiState,
            onClick = viewModel::onBannerClick,
            onLinkClick = viewModel::onLinkClick,
        )
    }
}

/**
 * Stateless layout with a tinted icon on the left and a column of title, description, optional
 * link and full-width button.
 */
@Composable
fun BannerVisibilityContent(
    uiState: BusinessHoursBannerViewModel.UiState,
    onClick: () -> Unit,
    onLinkClick: (String) -> Unit,
) {
    Row(
        modifier =
            Modifier
                .fillMaxWidth()
                .background(color = MaterialTheme.appColors.surfaceGrayLight)
                .padding(MaterialTheme.appDimens.medium),
    ) {
        Image(
            painter = painterResource(2131231170),
            contentDescription = null,
            modifier = Modifier.size(MaterialTheme.appDimens.iconSize),
            colorFilter = ColorFilter.tint(MaterialTheme.appColors.textPrimary),
        )

        Column(
            modifier = Modifier.padding(start = MaterialTheme.appDimens.medium),
            verticalArrangement = Arrangement.spacedBy(MaterialTheme.appDimens.small),
        ) {
            Text(
                text = uiState.bannerText,
                color = MaterialTheme.appColors.textPrimary,
                style = MaterialTheme.appTypography.body2Medium,
            )

            Text(
                text = uiState.descriptionText,
                color = MaterialTheme.appColors.textPrimary,
                style = MaterialTheme.appTypography.caption,
            )

            // A blank link string hides the link entirely instead of leaving an empty text row.
            val linkText = stringResource(2131951971)
            if (linkText.isNotBlank()) {
                LinkText(
                    linkText,
                    onLinkClick,
                    linkStyle = SpanStyle(
                        color = MaterialTheme.appColors.textPrimary,
                        textDecoration = TextDecoration.Underline,
                    ),
                    style = MaterialTheme.appTypography.caption.copy(color = MaterialTheme.appColors.textPrimary),
                )
            }

            // Padding is added on top of the column's own spacing, which sets the button apart
            // from the texts above.
            Button(
                onClick = onClick,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = MaterialTheme.appDimens.small),
                colors = ButtonDefaults.buttonColors(backgroundColor = MaterialTheme.appColors.buttonBackground),
            ) {
                Text(text = uiState.buttonText)
            }
        }
    }
}
