/*
 * Broadcast receiver that clears the stored business-hours reminder flag and then posts the
 * notification carried in the intent. The Notification comes from the "notification" extra, and
 * its id from "notification_id", which defaults to 0. Preferences are resolved lazily through
 * Koin.
 */
package se.elnefen.carealot.internal.util

import android.app.Notification
import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Context.NOTIFICATION_SERVICE
import android.content.Intent
import androidx.core.os.BundleCompat
import kotlin.LazyThreadSafetyMode.SYNCHRONIZED
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import unnamed.SdkPreferences

class OpeningTimeNotificationPublisher : BroadcastReceiver(), KoinComponent {
  /**
   * Resolved on first access, so Koin is queried only when a broadcast arrives.
   */
  private val preferences by lazy(SYNCHRONIZED) { get<SdkPreferences>() }

  override fun onReceive(context: Context, intent: Intent) {
    val nm = context.getSystemService(NOTIFICATION_SERVICE) as NotificationManager
    val editor = preferences.getPreferences().edit()

    // Mark the business hours reminder as no longer set
    editor.putBoolean("is_business_hours_reminder_set", false)
    // apply saves asynchronously, so the flag change may not be written to storage before the
    // notification is posted.
    editor.apply()

    val notification =
        intent.extras?.let { BundleCompat.getParcelable(it, "notification", Notification::class.java) }
    nm.notify(intent.getIntExtra("notification_id", 0), notification)
  }
}
