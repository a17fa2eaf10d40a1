/*
 * Runs one of five unrelated jobs chosen by kind, each casting target to the type that job
 * expects, so a kind paired with a target of another type throws ClassCastException. Kind 0 posts
 * device details to an app_indexing_session endpoint and stores whether indexing is enabled in
 * DeviceIdentifier's shared state. Kind 1 only casts its target. Kind 2 drains A02's queued codes
 * into calls on its input method. Kind 3 walks an activity's views and passes some to
 * ScreenTracker, and every other kind finishes a pending BindRequest.
 */
package unnamed

import com.facebook.FacebookSdk
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import java.util.Locale
import org.json.JSONArray

class DispatchRunnable5(val kind: Int, val target: Any?) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                val str = target as String
                // str2 is the value the fourth extinfo entry takes when AppEventUtils.isEmulator()
                // is false.
                val str2 = "0"
                // Skipped entirely while CrashShieldHandler.isObjectCrashing reports DeviceIdentifier.
                if (!CrashShieldHandler.isObjectCrashing(DeviceIdentifier::class.java)) {
                    try {
                        val bundle = Bundle()
                        val deviceAttributes = AttributionIds.fromContext(FacebookSdk.getApplicationContext())
                        // The position of each extinfo entry carries its meaning: model,
                        // attribution id, the constant "0", emulator flag, then locale.
                        val jSONArray = JSONArray()
                        val str3 = Build.MODEL
                        jSONArray.put(str3 ?: "")
                        // A null attribution source and a null id both leave an empty string in
                        // the second slot, so the array keeps its length.
                        val strCode = deviceAttributes?.attributionId()
                        if (strCode != null) {
                            jSONArray.put(strCode)
                        } else {
                            jSONArray.put("")
                        }
                        jSONArray.put("0")
                        jSONArray.put(if (AppEventUtils.isEmulator()) "1" else str2)
                        var locale2: Locale? = null
                        // An exception while reading the configuration locale leaves locale2 null,
                        // so it falls back to Locale.getDefault() below, as a null locale does.
                        try {
                            locale2 = FacebookSdk.getApplicationContext().resources.configuration.locale
                        } catch (unused: Exception) {
                        }
                        if (locale2 == null) {
                            locale2 = Locale.getDefault()
                        }
                        // For example, language en and country SE give en_SE, and an empty country
                        // gives en_.
                        jSONArray.put(locale2!!.language + "_" + locale2.country)
                        val string = jSONArray.toString()
                        bundle.putString("device_session_id", DeviceIdentifier.deviceSessionId())
                        bundle.putString("extinfo", string)
                        // Locale.US keeps the formatting independent of the device locale, and a
                        // target of 123 gives 123/app_indexing_session.
                        val strFormat = String.format(Locale.US, "%s/app_indexing_session", str)
                        val jSONObject = Requester(null, strFormat, bundle, RequestMethod.POST, null, 32).execute().jsonObject
                        val enabled = DeviceIdentifier.pending
                        // A null jsonObject, or one without a true is_app_indexing_enabled, stores
                        // false in the shared flag.
                        enabled.set(jSONObject != null && jSONObject.optBoolean("is_app_indexing_enabled", false))
                        // When disabled the stored deviceId is cleared, and when enabled the view
                        // indexer is scheduled if one exists.
                        if (!enabled.get()) {
                            DeviceIdentifier.deviceId = null
                        } else {
                            DeviceIdentifier.viewIndexer?.schedule()
                        }
                        // sensorRegistered is reset after either outcome, but not when an
                        // exception jumps to the catch.
                        DeviceIdentifier.sensorRegistered = false
                    } catch (th: Throwable) {
                        CrashShieldHandler.handleThrowable(th, DeviceIdentifier::class.java)
                    }
                }
            }
            // The cast result is discarded, so the only effect is a throw when the target is null
            // or of another type.
            1 -> {
                (target as WorkQueue.Item).javaClass
            }
            2 -> {
                val a02 = target as A02
                a02.d = null
                // valueBox keeps the latest of ordinal 0 (true) or 1 (false), or null if neither
                // occurs, and valueBox2 keeps the pending choice between S() and C().
                val valueBox = ValueBox<Boolean?>()
                val valueBox2 = ValueBox<Boolean?>()
                val leftRightStyleMenu = a02.c
                val size = leftRightStyleMenu.size
                if (size > 0) {
                    val content = leftRightStyleMenu.content
                    var index = 0
                    do {
                        val code = content[index] as A02.Code
                        when (code.ordinal) {
                            0 -> {
                                valueBox.value = true
                                valueBox2.value = true
                            }
                            1 -> {
                                valueBox.value = false
                                valueBox2.value = false
                            }
                            // Ordinals 2 and 3 change valueBox2 only while valueBox is null or
                            // true, so after an ordinal 1 they are ignored until an ordinal 0
                            // comes.
                            2, 3 -> {
                                if (valueBox.value != false) {
                                    valueBox2.value = code == A02.Code.ShowKeyboard
                                }
                            }
                        }
                        index++
                    } while (index < size)
                }
                // The queue is cleared after every code has been read, so each batch is applied
                // once.
                leftRightStyleMenu.clear()
                // For example, codes [0, ShowKeyboard] give Z() then S(), codes [1, ShowKeyboard]
                // give C() then Z(), and a lone ShowKeyboard gives S() only.
                val startRequested = valueBox.value == true
                val inputMethod = a02.V_3
                if (startRequested) {
                    inputMethod.Z()
                }
                val bool = valueBox2.value
                if (bool != null) {
                    if (bool) {
                        inputMethod.S()
                    } else {
                        inputMethod.C()
                    }
                }
                // Z() runs before S() or C() when valueBox is true, after them when it is false,
                // and not at all when it is null.
                if (valueBox.value == false) {
                    inputMethod.Z()
                }
            }
            3 -> {
                val activityLayoutListener = target as ActivityLayoutListener
                if (!CrashShieldHandler.isObjectCrashing(ActivityLayoutListener::class.java)) {
                    try {
                        // Exceptions are swallowed by the inner catch. Only other throwables reach
                        // CrashShieldHandler.
                        try {
                            // activityRef is read twice, and a cleared reference or a missing root
                            // view means nothing is tracked.
                            val rootView = AppEventUtils.rootView(activityLayoutListener.activityRef.get())
                            val activity = activityLayoutListener.activityRef.get()
                            if (rootView != null && activity != null) {
                                for (view in ViewHierarchy.childViews(rootView) as ArrayList<View>) {
                                    // Sensitive inputs are skipped before their text is read.
                                    if (SensitiveInputChecker.isSensitiveInput(view)) {
                                        continue
                                    }
                                    val text = ViewHierarchy.textOf(view)
                                    // Only views with 1 to 300 characters of text are tracked, so
                                    // an empty label or a 301-character paragraph is skipped.
                                    if (text.length > 0 && text.length <= 300) {
                                        val localClassName = activity.localClassName
                                        ScreenTracker.trackView(view, rootView, localClassName)
                                    }
                                }
                            }
                        } catch (unused: Exception) {
                        }
                    } catch (th: Throwable) {
                        CrashShieldHandler.handleThrowable(th, ActivityLayoutListener::class.java)
                    }
                }
            }
            else -> {
                // This branch covers every kind outside 0 to 3, negative values included.
                val request = target as AppServiceConnection.BindRequest
                Log.w("FirebaseMessaging", "Service took too long to process intent: " + request.intent.action + " finishing.")
                // The request is completed with a null result after the warning is logged.
                request.completion.trySetResult(null)
            }
        }
    }
}
