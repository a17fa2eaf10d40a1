package unnamed

/** Action that does nothing. */
val NoOpAction: () -> Unit = {}
