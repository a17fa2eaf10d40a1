package unnamed

/**
 * Exposes the given ServiceApi; the reference is fixed after construction.
 */
class DependencyHolder (val api: ServiceApi)
