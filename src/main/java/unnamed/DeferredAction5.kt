/*
 * Runnable whose kind selects one of three deferred jobs: 0 preacquires a DRM session for a
 * reference, 1 publishes the app install event for an application id, and any other kind calls
 * Session.S with a session and a stream. The first and second values are cast to what the chosen
 * job needs, so a mismatched pair throws ClassCastException.
 */
package unnamed

import com.facebook.FacebookException
import com.facebook.internal.Logger
import android.content.Context
import com.opentok.android.Session
import com.opentok.android.Stream
import org.json.JSONException
import org.json.JSONObject

class DeferredAction5(@JvmField val first: Any?, @JvmField val kind: Int, @JvmField val second: Any?) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val reference = first as DrmSessionManager.PreacquiredSessionReference
                val manager = reference.manager
                // The session is acquired only while the manager is still prepared and the
                // reference has not been released in the meantime; otherwise nothing happens.
                if (manager.prepareCount != 0 && !reference.isReleased) {
                    val looper = manager.playbackLooper!!
                    reference.session = manager.acquireSession(looper, reference.eventDispatcher, second as TrackFormat, false)
                    manager.preacquiredSessions.add(reference)
                }
            }
            1 -> {
                val context = first as Context
                val applicationId = second as String
                val sdk = FacebookSdk
                // The whole job is skipped while the crash shield marks the SDK as crashing.
                if (!CrashShieldHandler.isObjectCrashing(sdk)) {
                    try {
                        try {
                            val identifiers = AttributionIdentifiers.getAttributionIdentifiers(context)
                            val preferences = context.getSharedPreferences("com.facebook.sdk.attributionTracking", 0)
                            val pingKey = "ping" + applicationId
                            // A value of 0 means no install has been recorded for this application
                            // id.
                            val lastPing = preferences.getLong(pingKey, 0L)
                            val installEvent: JSONObject = try {
                                AppEventsLoggerUtility.getJSONObjectForGraphAPICall(
                                    AppEventsLoggerUtility.GraphAPIActivityType.MOBILE_INSTALL_EVENT,
                                    identifiers,
                                    AppEventsLogger.getAnonymousAppDeviceGUID(context),
                                    FacebookSdk.getLimitEventAndDataUsage(context),
                                    context
                                )
                            } catch (e: JSONException) {
                                throw FacebookException("An error occurred while publishing install.", e)
                            }
                            // For example, the id "123" gives the path "123/activities".
                            val graphPath = String.format("%s/activities", *arrayOf<Any?>(applicationId))
                            val request = GraphRequest.newPostRequest(null, graphPath, installEvent, null)
                            // The install is only published once per application id.
                            if (lastPing == 0L && request.executeAndWait().error == null) {
                                val editor = preferences.edit()
                                // Storing the time makes lastPing nonzero, so later runs send
                                // nothing.
                                editor.putLong(pingKey, System.currentTimeMillis())
                                editor.apply()
                                Logger.log(LoggingBehavior.APP_EVENTS, FacebookSdk.TAG, "MOBILE_APP_INSTALL has been logged")
                            }
                        } catch (e: Exception) {
                            // Publishing the install is best effort.
                        }
                    } catch (e: Throwable) {
                        // Only throwables that are not Exceptions reach this point, since the
                        // inner catch takes the rest, including the FacebookException above.
                        CrashShieldHandler.handleThrowable(e, sdk)
                    }
                }
            }
            else -> Session.S(first as Session, second as Stream)
        }
    }
}
