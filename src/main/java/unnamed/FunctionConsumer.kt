package unnamed

/**
 * Adapts a function to [ValueConsumer].
 */
class FunctionConsumer(function: ConsumerFunction) : ValueConsumer {
    val function: Function1<Any?, *> = function

    override fun accept(value: Any?) {
        // The function's result is discarded; accept runs it only for its effect.
        this.function(value)
    }
}
