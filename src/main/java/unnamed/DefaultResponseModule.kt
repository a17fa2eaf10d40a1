package unnamed

/**
 * A module of the application graph, held by AppComponent and built with a variant number.
 */
class DefaultResponseModule(val variant: Int)
