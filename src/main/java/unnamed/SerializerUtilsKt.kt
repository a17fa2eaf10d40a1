/*
 * Helpers over QJ0 values: one pairs two of them into an MQ0, and one wraps a value with pd1
 * unless Code().I() holds.
 */
package unnamed

fun <K, V> mapSerializer(keySerializer: QJ0<K>, valueSerializer: QJ0<V>) =
    MQ0(keySerializer, valueSerializer)

fun Holder.consumeUnit() {
    val instance = QT1.Code
}

fun <T> QJ0<T>.nullable(): QJ0<T> {
    if (Code().I()) {
        return this
    } else {
        return pd1(this)
    }
}
