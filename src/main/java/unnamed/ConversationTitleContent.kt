package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign

@Composable
fun ConversationTitleContent(title: String) {
    // padding is chained after S.V, so it insets the content within whatever that modifier
    // establishes.
    Column(
        modifier = androidx.compose.foundation.layout.S.V(Modifier, 0f, AppTheme.dimensions.titleSize, 1)
            .padding(
                vertical = AppTheme.dimensions.verticalPadding,
                horizontal = AppTheme.dimensions.horizontalPadding
            ),
        verticalArrangement = Bg.I,
        horizontalAlignment = x6.Code.c
    ) {
        Row(
            horizontalArrangement = Bg.Code,
            verticalAlignment = x6.Code.L
        ) {
            Text(
                text = title,
                textAlign = TextAlign.Start,
                style = AppTheme.typography.title.copy(color = AppTheme.colors.titleText)
            )
        }
    }
}
