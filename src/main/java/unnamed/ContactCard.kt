/*
 * Shows a name and an address in a column, plus an optional phone line in the primary color that
 * passes the phone string to the callback when tapped.
 */
package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.foundation.text.ClickableText

@Composable
fun ContactCard(
    onPhoneClicked: (String) -> Unit,
    name: String,
    address: String,
    modifier: Modifier = Modifier,
    phone: String? = null
) {
    Column(modifier) {
        Text(name)
        Text(address)
        // Without a phone, only two lines are shown and the callback never fires.
        if (phone != null) {
            ClickableText(
                text = AnnotatedString(phone),
                style = LocalTextStyle.current.copy(
                    color = MaterialTheme.colorScheme.primary
                )
            ) {
                onPhoneClicked(phone)
            }
        }
    }
}
