/*
 * Runs on an executor and takes one of two paths, fixed by which constructor built it: it either
 * passes its time to a TimeDispatcher request's receiver or handles an event for a named activity.
 * The activity path updates the shared ActivityLifecycleState session timing. If no activity is in
 * the foreground, it schedules an ActivityPauseTask after the session timeout. It logs the whole
 * seconds spent on the view when automatic logging allows it, then saves the session.
 */
package unnamed

import com.facebook.FacebookSdk
import com.facebook.internal.FetchedAppSettings
import com.facebook.internal.FetchedAppSettingsManager
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import android.content.Context
import android.os.Bundle
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

public class ActivityTimerTask : Runnable {
  /**
   * 0 marks the activity-name path (payload is a String) and 1 the request path (payload is a
   * TimeDispatcher.Request); run casts payload according to this value.
   */
  public val kind: Int
  public val time: Long
  public val payload: Any

  public constructor(time: Long, activityName: String) {
    kind = 0
    this.time = time
    payload = activityName
  }

  public constructor(request: TimeDispatcher.Request, time: Long) {
    kind = 1
    payload = request
    this.time = time
  }

  public override fun run() {
    val currentKind: Int = this.kind
    val eventTime: Long = this.time
    if (currentKind != 0) {
      val request: TimeDispatcher.Request = this.payload as TimeDispatcher.Request
      request.receiver.onTime(eventTime)
    } else {
      val activityName: String = this.payload as String
      // A session is created lazily on the first event; later events only move its lastEventTime
      // forward.
      if (ActivityLifecycleState.currentSession == null) {
        ActivityLifecycleState.currentSession = SessionTiming(eventTime, null)
      }

      val session: SessionTiming? = ActivityLifecycleState.currentSession
      if (session != null) {
        session.lastEventTime = eventTime
      }

      // A pause task is scheduled only when the foreground count is zero or below, and its handle
      // goes into pendingFuture under the shared lock.
      if (ActivityLifecycleState.foregroundActivityCount.get() <= 0) {
        val pauseTask: Runnable = ActivityPauseTask(eventTime, activityName)
        synchronized(ActivityLifecycleState.lock) {
          val service: ScheduledExecutorService = ActivityLifecycleState.executor
          val cachedSettings: FetchedAppSettings? = FetchedAppSettingsManager.getAppSettingsWithoutQuery(FacebookSdk.getApplicationId())
          val timeoutSeconds: Int
          if (cachedSettings == null) {
            // Without cached app settings, the timeout falls back to 60 seconds; cached settings
            // supply their own session timeout.
            timeoutSeconds = 60
          } else {
            timeoutSeconds = cachedSettings.sessionTimeoutInSeconds
          }

          ActivityLifecycleState.pendingFuture = service.schedule(pauseTask, timeoutSeconds.toLong(), TimeUnit.SECONDS)
        }
      }

      val lastResumeTime: Long = ActivityLifecycleState.lastResumeTime
      val secondsSpent: Long
      if (lastResumeTime > 0L) {
        // Integer division drops partial seconds: a resume at 10000 ms and an event at 75500 ms
        // give 65 seconds.
        secondsSpent = (eventTime - lastResumeTime) / 1000L
      } else {
        secondsSpent = 0L
      }

      val context: Context = FacebookSdk.getApplicationContext()
      val settings: FetchedAppSettings? = FetchedAppSettingsManager.queryAppSettings(FacebookSdk.getApplicationId(), false)
      // The time-spent event needs fetched settings, automatic logging turned on and at least one
      // whole second, so a stay under 1000 ms logs nothing.
      if (settings != null && settings.automaticLoggingEnabled && secondsSpent > 0L) {
        val logger: EventLogger = EventLogger(context, null)
        val parameters: Bundle = Bundle(1)
        parameters.putCharSequence("fb_aa_time_spent_view_name", activityName)
        val timeSpent: Double = secondsSpent.toDouble()
        if (LoggingSettings.isAutoLogEnabled()) {
          // A failure while logging goes to CrashShieldHandler instead of being thrown out of the
          // executor.
          if (!CrashShieldHandler.isObjectCrashing(logger)) {
            try {
              logger.logImplicitEvent("fb_aa_time_spent_on_view", timeSpent, parameters, false, ActivityLifecycleState.currentSessionId())
            } catch (e: Throwable) {
              CrashShieldHandler.handleThrowable(e, logger)
            }
          }
        }
      }

      // The session is read again here, so save runs on whatever session the shared state holds at
      // that point.
      val finishedSession: SessionTiming? = ActivityLifecycleState.currentSession
      if (finishedSession != null) {
        finishedSession.save()
      }
    }
  }
}
