/*
 * Suspending callable that prepares the SDK again through SessionService, passing true.
 */
package unnamed

internal class ReloadLanguageCoroutine(
    private val sessionService: SessionService,
) {

    suspend operator fun invoke() {
        sessionService.prepareSdk(true)
    }
}
