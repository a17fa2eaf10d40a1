package unnamed

import java.io.IOException
import retrofit2.HttpException
import se.elnefen.premium.service.Assessment
import se.elnefen.premium.service.PremiumUser

/**
 * The first result, success or not, is kept until the session's start drops it on logout or
 * loads it again on sign-in, so other calls never reach the api.
 */
class PremiumHealthRepository(
    private val api: PremiumApi,
) : SessionClearer {
    override var cachedUser: Result2<PremiumUser>? = null

    override suspend fun refreshUser() {
        cachedUser = api.getPremiumUser()
    }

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

    /**
     * The user's health assessment. A failed status, an empty body or a network error comes back
     * as Failure.
     */
    suspend fun loadAssessment(): Result2<Assessment> {
        return try {
            val response = api.getAssessment()
            val body = response.body()
            if (response.isSuccessful && body != null) {
                Result2.Success(body)
            } else {
                Result2.Failure(response.message(), HttpException(response))
            }
        } catch (exception: IOException) {
            Result2.Failure("Error while loading the assessment", exception)
        }
    }
}
