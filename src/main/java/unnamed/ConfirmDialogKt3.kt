package unnamed

import androidx.compose.material.Text
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

/**
 * Confirmation dialog whose accept, decline and dismiss actions each call their own callback.
 * Callers must handle dismissal separately from declining.
 */
@Composable
fun ConfirmDialog(
    title: String,
    description: String,
    onAccept: () -> Unit,
    onDecline: () -> Unit,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Buttons stack vertically, with decline above accept. Each button adds its own spacing
    // padding inside the padded column.
    BaseAlertDialog(
        onDismiss = onDismiss,
        buttons = {
            Column(
                modifier = Modifier
                    .padding(LocalDimensions.current.spacing)
                    .fillMaxWidth()
            ) {
                AppButton(
                    onClick = onDecline,
                    modifier = Modifier.padding(LocalDimensions.current.spacing)
                ) {
                    Text(text = stringResource(R.string.decline))
                }
                AppButton(
                    onClick = onAccept,
                    modifier = Modifier.padding(LocalDimensions.current.spacing)
                ) {
                    Text(text = stringResource(R.string.accept))
                }
            }
        },
        modifier = modifier,
        title = {
            Text(
                text = title,
                color = ColorKey.LocalAppColors.current.textPrimary,
                textStyle = PatientTextStyles.LocalStyles.current.title
            )
        },
        text = {
            Text(
                modifier = Modifier
                    .fillMaxWidth(),
                text = description,
                color = ColorKey.LocalAppColors.current.textSecondary,
                textStyle = PatientTextStyles.LocalStyles.current.body
            )
        },
        properties = AppDialogProperties(4, true, true),
        containerColor = ColorKey.LocalAppColors.current.background
    )
}
