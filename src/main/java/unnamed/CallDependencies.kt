package unnamed

/**
 * Holds the repository, call state machine and proximity sensor service as one value.
 */
class CallDependencies(val repository: DetailDefinition, val callStateMachine: CallStateMachine, val proximitySensorService : DualCallback)
