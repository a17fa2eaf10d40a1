package unnamed

/**
 * The use case a view model is built with; SaveStateViewModel only keeps it.
 */
interface UseCase
