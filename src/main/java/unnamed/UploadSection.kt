@file:JvmName("UploadSectionKt")

package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

/** The bot's upload request in the chat v2 list: its button opens the camera or gallery picker. */
@Composable
@JvmName("show")
fun UploadSection(modifier: Modifier = Modifier, onUploadClicked: () -> Unit) {
    ChatTextButton(stringResource(R.string.chat_upload_button), modifier, onUploadClicked)
}
