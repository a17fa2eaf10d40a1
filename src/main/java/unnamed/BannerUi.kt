/*
 * Shows a banner whose text is a string resource formatted with two values from the closing-soon
 * view model state, each set in the highlight font. BannerVisibility gets the view model, collects
 * its uiState flow as Compose state so each new state recomposes the banner, and wraps BannerUi in
 * the animated visibility container. Tapping the chevron calls the view model's goToBooking.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Code
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.lifecycle.viewmodel.compose.viewModel

@Composable
fun BannerVisibility(visible: Boolean) {
    val viewModel: ClosingSoonBannerViewModel = viewModel()
    val uiState by viewModel.uiState.collectAsState()

    AnimatedBannerVisibility(visible) {
        BannerUi(
            state = uiState,
            onClick = viewModel::goToBooking,
        )
    }
}

@Composable
fun BannerUi(state: ClosingSoonBannerViewModel.UiState, onClick: () -> Unit) {
    val text = stringResource(
        R.string.closing_soon_bar,
        state.primaryText,
        state.secondaryText,
    )
    // Both inserted values are highlighted where they occur in the formatted text
    val primaryStart = text.indexOf(state.primaryText)
    // indexOf finds the first match, so the formatted text "Open until 9 pm" with "9 pm" gives a
    // start of 11 and a span end of 15.
    val secondaryStart = text.indexOf(state.secondaryText)

    val annotatedText = buildAnnotatedString {
        // The text is appended before the styles because the style ranges index into the appended
        // text.
        append(text)
        addStyle(
            SpanStyle(fontFamily = LocalFontSet.current.highlight.fonts.family),
            primaryStart,
            state.primaryText.length + primaryStart,
        )
        addStyle(
            SpanStyle(fontFamily = LocalFontSet.current.highlight.fonts.family),
            secondaryStart,
            state.secondaryText.length + secondaryStart,
        )
    }

    Row(
        modifier = Modifier
            .Code()
            .fillMaxWidth()
            .background(AppTheme.colors.bannerBackground),
    ) {
        // The weight of 1 gives the text all the width the icon leaves, so long text wraps instead
        // of pushing the chevron out.
        Text(
            text = annotatedText,
            modifier = Modifier
                .weight(1f)
                .padding(AppTheme.dimens.bannerPadding),
            color = AppTheme.colors.bannerContent,
            style = AppTheme.typography.bannerText,
        )

        Icon(
            painter = painterResource(R.drawable.chevron_right),
            contentDescription = null,
            modifier = Modifier
                .clickable(onClick = onClick)
                .fillMaxHeight()
                .padding(AppTheme.dimens.bannerPadding),
            tint = AppTheme.colors.bannerContent,
        )
    }
}
