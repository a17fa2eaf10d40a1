/*
 * Shows, inside an animated visibility wrapper, a banner whose text combines two strings from the
 * view model's state and whose button forwards to the view model's click handler. LanguageBanner
 * collects uiState and resolves day as the title and from as the description. It lowercases the
 * description with the app's first locale or, when none is set, the system's first default.
 * InfoCard lays out an icon column beside a column holding the formatted text and the button,
 * whose label follows showReminder.
 */
package unnamed

import androidx.compose.material.TextButton
import androidx.compose.material.Text
import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.os.LocaleListCompat
import org.koin.androidx.compose.koinViewModel

@Composable
fun LanguageBanner(
    visible: Boolean,
    modifier: Modifier = Modifier,
    viewModel: BusinessHoursWarningViewModel = koinViewModel(),
) {
    // collectAsState recomposes the banner with each new state the view model emits.
    val uiState by viewModel.uiState.collectAsState()

    AnimatedBannerVisibility(visible, modifier) {
        val dayRemaining: String = uiState.day.asString(LocalContext.current)
        val language: String =
            uiState.from.asString(LocalContext.current).run {
                val locales = AppCompatDelegate.getApplicationLocales()
                val systemLocale =
                    if (locales.isEmpty) {
                        // No app-specific locales are set, so the first system default locale is used; the
                        // !! throws if that list is empty.
                        LocaleListCompat.getDefault()[0]!!
                    } else {
                        // The list is not empty on this branch, so its first entry exists.
                        locales[0]!!
                    }
                lowercase(systemLocale)
            }

        InfoCard(
            title = dayRemaining,
            description = language,
            showProgress = uiState.showReminder,
            onClick = { viewModel.onBannerClick() },
        )
    }
}

@Composable
fun InfoCard(
    title: String,
    description: String,
    showProgress: Boolean,
    onClick: () -> Unit,
) {
    val spacing = AppTheme.dimens.spacing
    Row(
        Modifier.fillMaxWidth().background(AppTheme.colors.bannerBackground),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Column(Modifier) {
            ActionRow(
                painter = painterResource(R.drawable.ic_language),
                contentDescription = null,
                modifier = Modifier.size(64.dp).padding(spacing),
            )
        }
        // weight(1F) gives this column all the width left after the 64 dp icon column.
        Column(Modifier.weight(1F).padding(end = spacing)) {
            Text(
                text = stringResource(R.string.business_hours_not_available, title, description),
                modifier = Modifier.fillMaxWidth().padding(top = spacing, end = AppTheme.dimens.spacingLarge),
                color = AppTheme.colors.primary,
                style = AppTheme.typography.body,
            )
            TextButton(
                onClick = { onClick() },
                modifier = Modifier.fillMaxWidth().padding(top = spacing, end = spacing, bottom = spacing),
                colors = colorsDefaultPrimary(AppTheme.colors.primary),
            ) {
                BannerButtonLabel(showProgress)
            }
        }
    }
}
