package unnamed

/**
 * A module of the application graph, held by AppComponent. BaseApplication builds three, which differ only in variant.
 */
class OkHttpModule(val variant: Int)
