/*
 * Checks that a token's userId is the sub claim of a three-part JWT, and null when that claim is
 * missing, when the text has no JWT parts, or when it is empty.
 */
package unnamed

import java.util.Base64
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TokenTest {
    private fun jwt(payload: String): String {
        val encoder = Base64.getUrlEncoder().withoutPadding()
        fun part(json: String) = encoder.encodeToString(json.toByteArray())
        // The header and payload are unpadded URL-safe Base64 of their JSON, and the third segment
        // is fixed, so only the payload differs between cases.
        return part("""{"alg":"HS256","typ":"JWT"}""") + "." + part(payload) + ".c2ln"
    }

    @Test
    fun userIdIsTheSubjectOfAWellFormedToken() {
        assertEquals("patient-42", Token(jwt("""{"sub":"patient-42"}""")).userId())
        assertNull(Token(jwt("""{"name":"x"}""")).userId())
        assertNull(Token("not-a-jwt").userId())
        assertNull(Token("").userId())
    }
}
