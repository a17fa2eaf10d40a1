package unnamed

/** The navigation library's destination, under the name the navigator copies use. */
typealias ValueBase = androidx.navigation.NavDestination
