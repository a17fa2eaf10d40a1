package unnamed

/**
 * Exposes the given CarealotImpl; the reference is fixed after construction.
 */
class DependencyHolder (val api: CarealotImpl)
