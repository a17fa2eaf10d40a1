package unnamed

import org.json.JSONObject

public class AccessTokenRefreshCallback(public val refreshResult: TokenRefreshManager.RefreshResult) : Requester.ReportCallback {
  public override fun onResponse(response: NetworkResponse) {
    val result = refreshResult
    val obj: JSONObject? = response.json
    // A response without JSON leaves the result unchanged. A missing number reads as 0, and a
    // missing graph_domain stays null.
    if (obj != null) {
      result.accessToken = obj.optString("access_token")
      result.expiresAt = obj.optInt("expires_at")
      result.expiresIn = obj.optInt("expires_in")
      result.dataAccessExpirationTime = obj.optLong("data_access_expiration_time")
      result.graphDomain = obj.optString("graph_domain", null)
    }
  }
}
