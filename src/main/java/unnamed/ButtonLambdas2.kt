package unnamed

import androidx.compose.runtime.Composable

public object ButtonLambdas2 {
    /**
     * A single shared instance serves every tertiary button.
     */
    public val tertiaryButtonLambda: @Composable ButtonScope.() -> Unit = {
        TertiaryButtonLabel(Utils.stringResource(R.string.info_app_content_description))(this)
    }
}
