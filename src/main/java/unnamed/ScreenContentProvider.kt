package unnamed

import androidx.compose.runtime.Composable

/**
 * The content ScreenFragment shows. Nothing in the project tells what the screen holds (the
 * navigator's openScreenFragment has no caller), so it is empty.
 */
object ScreenContentProvider {
    val content: @Composable () -> Unit = {}
}
