package unnamed

import com.facebook.GraphRequest
import com.facebook.GraphResponse
import com.facebook.internal.instrument.InstrumentData
import org.json.JSONException

/**
 * Handles the response to a sent report: when it carries no error and reports
 * success, the instrument data is cleared.
 */
internal class SuccessResponseListener(val instrumentData: InstrumentData) :
    GraphRequest.Callback {
    override fun onCompleted(response: GraphResponse) {
        try {
            // getBoolean throws when "success" is missing or not boolean; the catch below treats
            // that as no success.
            if (response.error == null && response.jsonObject?.getBoolean("success") == true) {
                instrumentData.clear()
            }
        } catch (e: JSONException) {
            // Ignored.
        }
    }
}
