package unnamed

/**
 * Classes outside Koin's constructor injection reach the container through Koin's own
 * component interface.
 */
typealias KoinComponent = org.koin.core.component.KoinComponent
