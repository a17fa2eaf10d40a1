/*
 * Wraps a Kotlin function type as a java.util.function.Function, with apply delegating to it.
 */
package unnamed

import java.util.function.Function

class FunctionAdapter2<T, R>(private val function: (T) -> R) : Function<T, R> {
  override fun apply(t: T): R {
    return function.invoke(t)
  }
}
