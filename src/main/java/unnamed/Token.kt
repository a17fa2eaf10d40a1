/*
 * Wraps a raw JWT string and reads its sub claim as the user id, returning null when the token is
 * empty, cannot be decoded, lacks sub, or has a non-string sub.
 */
package unnamed

import com.auth0.android.jwt.DecodeException
import com.auth0.android.jwt.JWT

data class Token(val value: String) {

    fun userId(): String? {
        if (value.isNotEmpty()) {

            // Only DecodeException is caught, which the JWT constructor throws for malformed
            // tokens; that case is logged and falls through to the final null.
            try {
                val jwt = JWT(value)

                val subjectClaim = jwt.claims["sub"]
                if (subjectClaim == null) {
                    Logger.logErrorMessage("JWT token didn't contain sub (userId)")
                    return null
                }

                val subject = subjectClaim.asString()
                if (subject == null) {
                    Logger.logErrorMessage("JWT sub payload couldn't be parsed to string (${subjectClaim})")
                    return null
                }

                return subject
            } catch (e: DecodeException) {
                Logger.logException(e)
            }
        }

        return null
    }
}
