package unnamed

import kotlin.coroutines.Continuation
import kotlin.jvm.internal.FunctionBase
import kotlin.jvm.internal.Reflection

public abstract class ArityLambda(
    final override val arity: Int,
    completion: Continuation<Any?>?,
) : ContinuationBase(completion), FunctionBase<Any?> {
    /**
     * A null completion marks a plain lambda, rendered through reflection. Otherwise continuation
     * formatting applies.
     */
    final override fun toString(): String =
        if (completion == null) {
            Reflection.renderLambdaToString(this) // lambdas
        } else {
            super.toString() // continuations
        }
}
