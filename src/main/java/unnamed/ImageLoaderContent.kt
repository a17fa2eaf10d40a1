/*
 * Composable lambda rendering the top bar with the host's image loader.
 */
package unnamed

import androidx.compose.runtime.Composable
import se.elnefen.main.DoktorMainActivity

fun imageLoaderContent(host: DoktorMainActivity): @Composable () -> Unit = {
  TopBarWidget(imageLoader = host.imageLoader)
}
