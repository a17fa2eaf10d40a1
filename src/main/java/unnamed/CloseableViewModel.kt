package unnamed

/**
 * The app's view models are AndroidX view models; the closeables they hold close when the view
 * model is cleared.
 */
typealias CloseableViewModel = androidx.lifecycle.ViewModel
