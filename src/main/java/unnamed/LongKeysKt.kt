package unnamed

/**
 * Creates a Long-typed key with the given name. Each call returns a new instance.
 */
public fun longKey(name: String): Keys.Typed<Long> = Keys.Typed<Long>(name)
