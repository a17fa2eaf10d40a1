package unnamed

/**
 * The use case a view model is built with. Members are added as their callers come into the build.
 */
interface UseCase
