/*
 * Graph API request callback that does nothing with the completed response.
 */
package unnamed

import com.facebook.GraphRequest
import com.facebook.GraphResponse

internal class EmptyResponseCallback : GraphRequest.Callback {
  override fun onCompleted(response: GraphResponse) {
    // nothing here
  }
}
