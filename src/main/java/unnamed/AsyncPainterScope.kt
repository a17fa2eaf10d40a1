package unnamed

/** The scope handed to subcomposed image content: the served image library's own scope. */
typealias AsyncPainterScope = coil.compose.SubcomposeAsyncImageScope
