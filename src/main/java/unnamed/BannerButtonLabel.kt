package unnamed

import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource

/**
 * The business hours banner's reminder button label: "Remind me", or that the reminder is set once
 * it is.
 */
@Composable
fun BannerButtonLabel(showProgress: Boolean) {
    Text(
        text = stringResource(
            if (showProgress) R.string.business_hours_reminder_set else R.string.hub_business_hours_banner_reminder_btn_title
        )
    )
}

/**
 * A text button's colours with the given content colour on the default background.
 */
@Composable
fun colorsDefaultPrimary(contentColor: Color): ButtonColors =
    ButtonDefaults.textButtonColors(contentColor = contentColor)
