package unnamed

/**
 * Ignores both its scope and its parameters and returns a new Dependency on each call.
 */
val DependencyDefinition: Function2<SF1, oi1, Any?> = { scope, parameters ->
  Dependency()
}
