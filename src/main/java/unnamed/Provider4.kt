package unnamed

/**
 * A lazily created, cached value: dagger.Lazy under the name the app's code uses.
 */
interface Provider4<T> : dagger.Lazy<T>
