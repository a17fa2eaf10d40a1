/*
 * Defines shared composable lambdas for list screens: a back-arrow icon with a content
 * description, two empty-state text items, and two forward-arrow icons that differ only in tint.
 * Style, colors and padding come from composition locals, so each lambda follows whatever theme
 * providers surround its call site.
 */
package unnamed

import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.foundation.lazy.LazyItemScope

public object ListItemLambdas {
    public val vectorIconLambda: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
            contentDescription = Utils.stringResource(
                R.string.lede_app_icon_content_description
            )
        )
    }

    /**
     * Uses the card padding on both top and bottom.
     */
    public val itemLambda: @Composable LazyItemScope.() -> Unit = {
        Text(
            text = Utils.stringResource(R.string.empty_text),
            style = LocalPatientTextStyles.current.heading3,
            color = LocalAppColors.current.textColor,
            modifier = Modifier.padding(vertical = LocalCardTheme.current.padding)
        )
    }

    public val itemSubtitleLambda: @Composable LazyItemScope.() -> Unit = {
        Text(
            text = Utils.stringResource(R.string.empty_text_subtitle),
            style = LocalPatientTextStyles.current.heading3,
            color = LocalAppColors.current.textColor,
            modifier = Modifier.padding(
                top = LocalCardTheme.current.topPadding,
                bottom = LocalCardTheme.current.padding
            )
        )
    }

    public val iconLambda: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.baseline_arrow_forward_24),
            contentDescription = null,
            tint = LocalAppColors.current.iconColor
        )
    }

    /**
     * Same as iconLambda except the tint comes from secondaryIconColor.
     */
    public val secondaryIconLambda: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.baseline_arrow_forward_24),
            contentDescription = null,
            tint = LocalAppColors.current.secondaryIconColor
        )
    }
}
