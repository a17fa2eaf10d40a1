package unnamed

import se.elnefen.premium.service.PremiumUser

/**
 * The premium health user of the current session, loaded through the premium repository.
 */
class PremiumUserSession(private val repository: PremiumHealthRepository) : SessionClearer {

    override var cachedUser: Result2<PremiumUser>? = null

    override suspend fun refreshUser() {
        cachedUser = repository.getPremiumUser()
    }
}
