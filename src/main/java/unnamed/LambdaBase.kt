package unnamed

import kotlin.jvm.internal.Lambda

/**
 * The Kotlin compiler's base class of lambdas (kotlin.jvm.internal.Lambda) under the name its callers use.
 */
abstract class LambdaBase<out R>(arity: Int) : Lambda<R>(arity)
