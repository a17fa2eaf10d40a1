/*
 * Emits the transform of the first two entries of a values array, cast to T1 and T2.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

suspend fun <T1, T2, R> FlowCollector<R>.zipCombine(values: Array<*>, transform: suspend (T1, T2) -> R) {
    // An array with fewer than two entries throws ArrayIndexOutOfBoundsException here.
    @Suppress("UNCHECKED_CAST")
    val value1 = values[0] as T1

    @Suppress("UNCHECKED_CAST")
    val value2 = values[1] as T2

    val result = transform(value1, value2)
    emit(result)
}
