package unnamed

/** Function3 under the name the Kotlin callers use. */
typealias TriFunction<P1, P2, P3, R> = Function3<P1, P2, P3, R>
