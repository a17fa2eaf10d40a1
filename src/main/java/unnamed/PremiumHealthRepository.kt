package unnamed

import se.elnefen.premium.service.PremiumUser

/**
 * The first result, success or not, is kept for this repository's lifetime, so later calls never
 * reach the api.
 */
class PremiumHealthRepository(
    private val api: PremiumApi,
) {
    private var cachedUser: Result2<PremiumUser>? = null

    suspend fun getPremiumUser(): Result2<PremiumUser> {
        return cachedUser ?: api.getPremiumUser().also { cachedUser = it }
    }
}
