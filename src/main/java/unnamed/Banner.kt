/*
 * Shows a banner built from the view model's state: Banner collects the state flow and, inside
 * AnimatedBannerVisibility, passes the current label and value to DetailsRow. DetailsRow lays out
 * an image, a formatted sentence with both inserted values in bold, and an icon. Tapping the icon
 * calls viewModel.dismiss().
 */
package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.dp
import org.koin.androidx.compose.koinViewModel

@Composable
fun Banner(visible: Boolean, modifier: Modifier = Modifier, viewModel: ClosingSoonViewModel = koinViewModel()) {
    // collectAsState turns the flow into Compose state, so each new emission recomposes the banner
    // with fresh label and value.
    val state = viewModel.state.collectAsState()
    AnimatedBannerVisibility(visible, modifier) {
        DetailsRow(state.value.label, state.value.value, onClick = { viewModel.dismiss() })
    }
}

@Composable
fun DetailsRow(label: String, value: String, onClick: () -> Unit) {
    Row(
        modifier = Modifier
            .height(IntrinsicSize.Min)
            .fillMaxWidth()
            .background(AppTheme.colors.surface)
    ) {
        Image(
            painter = painterResource(2131230878),
            contentDescription = null,
            modifier = Modifier.size(64.dp).padding(AppTheme.dimensions.small)
        )
        val textModifier = Modifier
            .weight(1f)
            .padding(
                top = AppTheme.dimensions.medium,
                bottom = AppTheme.dimensions.medium,
                end = AppTheme.dimensions.medium
            )
        // The label and value are passed as the first and second format arguments of the string
        // resource.
        val text = stringResource(2131951901, label, value)
        // indexOf finds the first match, so each bold span starts at the first place that string
        // occurs in the formatted text. For example, with template "%1$s %2$s", label "Open" and
        // value "18:00", the text is "Open 18:00", labelStart is 0 and valueStart is 5, giving
        // bold ranges 0–4 and 5–10.
        val labelStart = text.indexOf(label)
        val valueStart = text.indexOf(value)
        // Both inserted values are shown in the bold font family
        val styledText = buildAnnotatedString {
            append(text)
            addStyle(
                SpanStyle(fontFamily = BaseTheme.typography.bold.fontFamily),
                labelStart,
                label.length + labelStart
            )
            addStyle(
                SpanStyle(fontFamily = BaseTheme.typography.bold.fontFamily),
                valueStart,
                value.length + valueStart
            )
        }
        Text(
            text = styledText,
            modifier = textModifier,
            color = AppTheme.colors.onSurface,
            style = AppTheme.typography.body
        )
        // The icon fills the row's height, so the whole strip beside the text can be tapped, not
        // just the glyph.
        Icon(
            painter = painterResource(2131230877),
            contentDescription = null,
            modifier = Modifier
                .clickable { onClick() }
                .fillMaxHeight()
                .padding(AppTheme.dimensions.medium),
            tint = AppTheme.colors.onSurface
        )
    }
}
