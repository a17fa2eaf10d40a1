package unnamed

/**
 * The logout the application runs at start, off the main thread; the composition root binds
 * what it does.
 */
fun interface CommonLogoutUseCase {
    suspend operator fun invoke()
}
