package unnamed

/**
 * The coroutines Flow under the name the app's flows use.
 */
typealias FlowSource<T> = kotlinx.coroutines.flow.Flow<T>
