/*
 * Wraps a ResultHolder so dispatch forwards to it. Equality and hash follow the wrapped function,
 * so two adapters over the same function compare equal.
 */
package unnamed

import kotlin.jvm.internal.FunctionAdapter

internal class FlowObserverAdapter(
    private val function: ResultHolder<ConsentListener>
) : FunctionAdapter {

    fun dispatch(consent: ConsentListener) {
        function.invoke(consent)
    }

    override fun equals(other: Any?): Boolean {
        if (other is FlowObserverAdapter && other is FunctionAdapter) {
            return function == other.getFunctionDelegate()
        }
        return false
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }
}
