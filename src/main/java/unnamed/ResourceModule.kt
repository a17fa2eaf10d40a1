package unnamed

/**
 * A module of the application graph, built by BaseApplication and held by AppComponent; it has no state.
 */
class ResourceModule
