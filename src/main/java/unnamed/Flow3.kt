package unnamed

import kotlinx.coroutines.flow.Flow

/** kotlinx.coroutines.flow.Flow under the name the Kotlin callers use. */
typealias Flow3<T> = Flow<T>
