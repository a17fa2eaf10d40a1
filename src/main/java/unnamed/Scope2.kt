package unnamed

/**
 * The Koin scope that module definitions resolve their dependencies from.
 */
typealias Scope2 = org.koin.core.scope.Scope
