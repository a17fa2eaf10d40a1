package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * The compose layer over the chat's message list: the progress shown until the view model has the
 * chat content on screen (the list stays hidden until then); after that it draws nothing.
 */
@Composable
fun ChatScreen(viewModel: ChatViewModel) {
    val textInputState by viewModel.textInputStateFlow.collectAsState()
    if (!textInputState.isChatLoaded) {
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            CircularProgressIndicator(color = AppTheme.colors.accent)
        }
    }
}
