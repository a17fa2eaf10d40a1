package unnamed

import se.elnefen.premium.service.PremiumUser

/**
 * The signed-in user's premium health user, as the session's start drops it on logout and loads it
 * again on sign-in.
 */
interface SessionClearer {

    var cachedUser: Result2<PremiumUser>?

    suspend fun refreshUser()
}
