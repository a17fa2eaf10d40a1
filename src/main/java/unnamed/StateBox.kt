package unnamed

/** A boxed incomplete state; ChatHelpers2.unwrapResult unwraps it. */
class StateBox(val state: Any?)
