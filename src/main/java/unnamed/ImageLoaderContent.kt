package unnamed

import androidx.compose.runtime.Composable

/**
 * host.imageLoader is read each time the lambda runs, not when it is created.
 */
fun imageLoaderContent(host: ImageLoaderHost): @Composable () -> Unit = {
  AppContent(imageLoader = host.imageLoader)
}
