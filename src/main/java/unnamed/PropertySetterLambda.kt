/*
 * Passes owner's propertyName, or an empty string when it is null, together with the held value to
 * connection.setValue.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class PropertySetterLambda(
    val owner: EventData2,
    val value: ValueHolder
) : Lambda<Unit>(1), kotlin.jvm.functions.Function1<TextInputConnection, kotlin.Unit> {
    override fun invoke(connection: TextInputConnection) {
        val text = this.owner.propertyName ?: ""
        connection.setValue(text, this.value)
    }
}
