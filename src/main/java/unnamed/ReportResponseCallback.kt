/*
 * Handles the Graph API reply to a report upload, recording each sent report's code only when the
 * response has no error and reports success.
 */
package unnamed

import com.facebook.GraphRequest
import com.facebook.GraphResponse
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import org.json.JSONException

class ReportResponseCallback(private val validReports: List<InstrumentData>) :
    GraphRequest.Callback {
    override fun onCompleted(response: GraphResponse) {
        // Skips all work while ReportSender is flagged as crashing.
        if (CrashShieldHandler.isObjectCrashing(ReportSender::class.java)) {
            return
        }
        try {
            try {
                if (response.error != null) {
                    return
                }
                // A missing JSON body ends processing silently, and a missing "success" key throws
                // a JSONException that is swallowed below.
                val success = response.jsonObject?.getBoolean("success") ?: return
                if (!success) {
                    return
                }
                for (f in validReports) {
                    ConstraintsOffset.record(f.code)
                }
            } catch (e: JSONException) {
                // ignore
            }
        } catch (t: Throwable) {
            CrashShieldHandler.handleThrowable(t, ReportSender::class.java)
        }
    }
}
