package unnamed

/**
 * The served dagger.internal.Provider under the name the project's code uses.
 */
interface TypedStateHolder<T> : dagger.internal.Provider<T>
