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

    /**
     * The subject of a support email: premium users write under their own. A failed lookup counts
     * as not premium.
     */
    suspend fun emailType(): Int {
        val user = (getPremiumUser() as? Result2.Success)?.value
        return if (user?.isPremium == true) R.string.support_email_subject_premium else R.string.support_email_subject
    }
}
