/*
 * Copies token fields from a Graph API response's JSON body into the RefreshResult passed to the
 * constructor. If the response has no JSON object, nothing is written and earlier values stay.
 */
package unnamed

import com.facebook.GraphRequest
import com.facebook.GraphResponse
import org.json.JSONObject

public class AccessTokenRefreshCallback(public val refreshResult: TokenRefreshManager.RefreshResult) : GraphRequest.Callback {
  public override fun onCompleted(response: GraphResponse) {
    val result = refreshResult
    val obj: JSONObject? = response.jsonObject
    if (obj != null) {
      result.accessToken = obj.optString("access_token")
      result.expiresAt = obj.optInt("expires_at")
      result.expiresIn = obj.optInt("expires_in")
      result.dataAccessExpirationTime = obj.optLong("data_access_expiration_time")
      // The null fallback leaves graphDomain null when the key is absent, whereas the fields above
      // fall back to an empty string or zero.
      result.graphDomain = obj.optString("graph_domain", null)
    }
  }
}
