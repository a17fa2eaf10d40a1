/*
 * Suspends while forwarding combined constraint states, taken only from controllers that constrain
 * the spec, to the listener.
 */
package unnamed

suspend fun WorkConstraintsTracker.listen(spec: WorkSpec, listener: WorkConstraintsCallback) {
    controllers
        .filter { it.isConstrained(spec) }
        .map { it.track() }
        .combineStates()
        .collect { listener.onConstraintsChanged(spec, it) }
}
