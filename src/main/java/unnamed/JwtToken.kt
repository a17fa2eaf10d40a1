package unnamed

import com.auth0.android.jwt.JWT

/**
 * An access token as the backend issues it (a JWT); sub is its subject, the user id.
 */
class JwtToken(val accessToken: String) {

    val sub: String?
        get() = JWT(accessToken).subject
}
