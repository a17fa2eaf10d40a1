package unnamed

/**
 * What a SourceElement was built from.
 */
interface ModifierSource
