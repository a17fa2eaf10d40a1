package unnamed

import kotlin.jvm.internal.Lambda

/** kotlin.jvm.internal.Lambda under the name its callers use: every caller passes the arity alone. */
public abstract class ArityLambda(arity: Int) : Lambda<Any?>(arity)
