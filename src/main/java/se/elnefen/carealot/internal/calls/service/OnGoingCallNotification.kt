/*
 * Foreground service that keeps an ongoing-call notification visible for one conversation while
 * two observer coroutines run. start launches it with a conversation id and theme flag.
 * onStartCommand stores these and posts the notification, and buildNotification puts them into the
 * tap intent so tapping reopens that conversation. The observers run on the injected IO dispatcher
 * and are cancelled in onDestroy.
 */
package se.elnefen.carealot.internal.calls.service

import android.annotation.SuppressLint
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.IBinder
import androidx.core.app.NotificationCompat
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.qualifier.named
import unnamed.ApplicationInfoProvider
import unnamed.CallSessionFactory
import unnamed.CallTimer
import unnamed.CarealotApi
import unnamed.ObserveCallInfoJob
import unnamed.ObserveCallStateJob

@SuppressLint("NewApi")
class OnGoingCallNotification : Service(), KoinComponent {

    /**
     * These two stores are internal rather than private, so other code in this module can read
     * them.
     */
    internal val callStateStore: CallSessionFactory by inject()
    internal val sessionStore: CallTimer by inject()
    private val settingsStore: CarealotApi by inject()
    private val connectionSettings: ApplicationInfoProvider by inject()

    /**
     * Handles to the observer coroutines launched in onCreate, kept so onDestroy can cancel them.
     */
    private var stateJob: Job? = null
    private var notificationJob: Job? = null
    private val ioScope: CoroutineDispatcher by inject(named("IO_DISPATCHER"))
    /**
     * Overwritten by every start command and read by buildNotification; null if the start intent
     * lacks the extra.
     */
    private var conversationId: String? = null
    private var useCustomTheme = false

    /**
     * Uses the channel id created in onCreate. Because the notification is ongoing and alerts only
     * once, rebuilding it under the same id updates it without alerting again. A null summary
     * leaves the text empty.
     */
    fun buildNotification(summary: String?): Notification {
        val builder = NotificationCompat.Builder(this, "doktorse_ongoing_call")
        builder.setSmallIcon(2131230865)
        builder.setContentTitle(connectionSettings.getAppName())
        builder.setOnlyAlertOnce(true)
        builder.setContentText(summary)
        builder.setOngoing(true)
        val activityIntent = Intent(settingsStore.callIntent)
        activityIntent.putExtra("conversation_id", conversationId)
        activityIntent.putExtra("use_custom_theme", useCustomTheme)
        activityIntent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
        // With request code 0 and FLAG_UPDATE_CURRENT, each build replaces the extras of one
        // shared PendingIntent, so a tap opens the most recently stored conversation.
        val kickoffPendingIntent = PendingIntent.getActivity(
            applicationContext,
            0,
            activityIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        builder.setContentIntent(kickoffPendingIntent)
        builder.setWhen(0L)
        return builder.build()
    }


    fun cancelNotification(notificationId: Int) {
        val ns = applicationContext.getSystemService(NOTIFICATION_SERVICE)
        val nMgr = ns as NotificationManager
        nMgr.cancel(notificationId)
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onCreate() {
        super.onCreate()
        // Each observer gets a fresh scope on the IO dispatcher, so only the saved Job handles can
        // stop it.
        stateJob = CoroutineScope(ioScope).launch {
            ObserveCallInfoJob(this@OnGoingCallNotification).observe()
        }
        notificationJob = CoroutineScope(ioScope).launch {
            ObserveCallStateJob(this@OnGoingCallNotification).observe()
        }
        // The channel must exist before startForeground posts to it in onStartCommand, which runs
        // after onCreate.
        val serviceChannel = NotificationChannel(
            "doktorse_ongoing_call",
            getString(2131951883),
            NotificationManager.IMPORTANCE_DEFAULT
        )
        serviceChannel.enableLights(true)
        serviceChannel.lightColor = Color.GREEN
        serviceChannel.vibrationPattern = null
        val manager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        manager.createNotificationChannel(serviceChannel)
    }


    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A later start for another conversation retargets the notification tap to that
        // conversation.
        conversationId = intent?.extras?.getString("conversation_id")
        useCustomTheme = intent?.extras?.getBoolean("use_custom_theme") ?: false
        // Because start uses startForegroundService, this call must follow promptly, or the
        // platform stops the service.
        startForeground(
            55555551,
            buildNotification(null)
        )
        return super.onStartCommand(intent, flags, startId)
    }

    /**
     * Cancels id 5 and the foreground id used in onStartCommand.
     */
    override fun onUnbind(intent: Intent?): Boolean {
        cancelNotification(5)
        cancelNotification(55555551)
        return super.onUnbind(intent)
    }

    override fun onDestroy() {
        stateJob?.cancel()
        notificationJob?.cancel()
        super.onDestroy()
    }

    companion object {
        /**
         * Repeated calls deliver new extras to the running instance through onStartCommand.
         */
        fun start(context: Context, currentConversationId: String, useCustomTheme: Boolean) {
            val callIntent = Intent(context, OnGoingCallNotification::class.java)
            callIntent.putExtra("conversation_id", currentConversationId)
            callIntent.putExtra("use_custom_theme", useCustomTheme)
            context.startForegroundService(callIntent)
        }
    }
}
