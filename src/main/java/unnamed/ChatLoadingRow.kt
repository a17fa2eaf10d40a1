@file:JvmName("LoadingIndicator")

package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/** The chat v2 list's row while older messages load: a progress circle, centred. */
@Composable
@JvmName("show")
fun ChatLoadingRow(modifier: Modifier = Modifier) {
    Box(modifier.fillMaxWidth().padding(AppTheme.spacing.medium), contentAlignment = Alignment.Center) {
        CircularProgressIndicator()
    }
}
