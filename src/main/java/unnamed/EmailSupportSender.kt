/*
 * Opens an email app to send a support message to a fixed address. The subject is built from the
 * app name and version, and the body carries the user's name, email and sex plus device build
 * details. Only the first account value is read, so send suspends until one is emitted or the flow
 * ends. If no app can take the chooser, a long Snackbar appears instead.
 */
package unnamed

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri

import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.flow.firstOrNull
import se.elnefen.carealot.CarealotSex as Sex

class EmailSupportSender(private val navigator: AppNavigator, private val subjectRes: Int, private val address: String) {
    suspend fun send() {
        val activity = navigator.activity
        val appId = navigator.applicationInfoProvider.context.packageName
        val appVersion = "$appId ${navigator.applicationInfoProvider.versionName()}"
        val accountFlow = navigator.carealot.observeAccount()
        // If the flow completes without emitting, user is null and every user field in the body
        // becomes an empty string.
        val user = accountFlow.firstOrNull()

        val appName = activity.getString(R.string.app_name)
        // subjectRes must be a format string that takes the app name and the version string, in
        // that order.
        val subject = activity.getString(subjectRes, appName, appVersion)
        val gender = user?.sex?.let {
            when (it) {
                Sex.FEMALE -> activity.getString(R.string.female)
                Sex.MALE -> activity.getString(R.string.male)
                Sex.OTHER -> activity.getString(R.string.other)
            }
        } ?: ""
        val body = activity.getString(R.string.support_email_meta_body,
            user?.fullName ?: "",
            user?.lastName ?: "",
            user?.email ?: "",
            android.os.Build.VERSION.RELEASE,
            android.os.Build.MODEL,
            android.os.Build.PRODUCT,
            android.os.Build.BRAND,
            navigator.applicationInfoProvider.versionName(),
            gender
        )

        val emailAddresses = arrayOf(address)
        val chooserDialogTitle = activity.getString(R.string.text_choose_email_app)
        val emailIntent = Intent(Intent.ACTION_SEND)
            .putExtra(Intent.EXTRA_EMAIL, emailAddresses)
            .putExtra(Intent.EXTRA_SUBJECT, subject)
            .putExtra(Intent.EXTRA_TEXT, body)

        // The SENDTO selector with a bare mailto: URI limits the apps that can resolve to email
        // clients, while the outer SEND intent still supplies the extras.
        emailIntent.selector = Intent(Intent.ACTION_SENDTO)
            .setData(Uri.parse("mailto:"))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

        try {
            activity.startActivity(Intent.createChooser(emailIntent, chooserDialogTitle))
        } catch (e: ActivityNotFoundException) {
            val contentView = activity.getContentView()
            val contentText = contentView.resources.getText(R.string.support_email_not_found)
            Snackbar.make(contentView, contentText, Snackbar.LENGTH_LONG).show()
        }
    }
}
