package unnamed

import androidx.compose.runtime.Composable

/**
 * The add-profile screen ComposeHostFragment hosts, on the fragment's injected navigator.
 */
@Composable
fun ComposeHostContent(fragment: ComposeHostFragment) {
    AddProfileScreen(navigator = fragment.navigator)
}
