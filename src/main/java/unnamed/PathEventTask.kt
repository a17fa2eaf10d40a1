/*
 * Classifies a clicked view as an app event. It derives features from the view data and the device
 * language, runs the MTML event prediction model, stores the predicted label under the path id,
 * and records the label unless it is "other".
 */
package unnamed

import com.facebook.FacebookSdk
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import java.util.Locale
import org.json.JSONObject

internal class PathEventTask(private val viewData: JSONObject, private val buttonText: String, private val owner: EventPathOwner, private val pathId: String) : Runnable {
  override fun run() {
    // Skips all work while the crash shield has flagged EventPathOwner.
    if (CrashShieldHandler.isObjectCrashing(EventPathOwner::class.java)) return
    try {
      try {
        // A null language throws here and is swallowed by the inner catch, so nothing is stored.
        val lang = LocaleSource.languageOf(FacebookSdk.getApplicationContext())!!.lowercase(Locale.getDefault())
        val features = EventFeatures.featuresOf(lang, viewData)
        val event = EventFeatures.eventName(buttonText, owner.pathPrefix, lang)
        if (features != null) {
          val result = PredictionModel.predict(PredictionModel.Type.MTML_APP_EVENT_PREDICTION, arrayOf(features), arrayOf(event))
          if (result != null) {
            val model = result[0]
            PathResultStore.save(pathId, model)
            if (model != "other") EventPathOwner.Recorder.record(model, buttonText, features)
          }
        }
      } catch (_: Exception) {
      }
    } catch (e: Throwable) {
      CrashShieldHandler.handleThrowable(e, EventPathOwner::class.java)
    }
  }
}
