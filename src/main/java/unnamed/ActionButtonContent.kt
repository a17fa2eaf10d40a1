/*
 * Renders a full-width column with an informational caption above a full-width button that passes
 * clicks to the caller's onClick. Text style, colour and spacing come from composition locals, so
 * they follow whatever values the enclosing theme provides.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.ui.res.stringResource

@Composable
private fun ActionButtonContent(onClick: () -> Unit) {
    val textStyle = LocalPatientTextStyles.current.labelM
    val textColor = LocalAppColors.current.bodyS
    val dimens = LocalDimensions.current
    Column(modifier = Modifier.fillMaxWidth()) {
        Text(
            text = stringResource(strings.association_action_title__info),
            color = textColor,
            style = textStyle
        )
        // The same dimens.d value sets both the gap under the caption and the button's horizontal
        // inset.
        Spacer(Modifier.height(dimens.d))
        Button(
            onClick = onClick,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = dimens.d),
        ) {
            ActionButtonLabel()
        }
    }
}
