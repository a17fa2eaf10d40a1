/*
 * A contract that requests a single permission by building the standard request-permissions intent
 * and turns the outcome into a Boolean. getSynchronousResult returns true straight away when the
 * permission is already granted, and null otherwise. parseResult reads the grant results that come
 * back with the intent.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import androidx.activity.ComponentActivity
import androidx.core.content.ContextCompat

internal class PermissionRequestContract : IntentContract<Any?, Any?>() {

    override fun createIntent(context: ComponentActivity, input: Any?): Intent {
        val permission = input as String
        return Intent("androidx.activity.result.contract.action.REQUEST_PERMISSIONS")
            .putExtra("androidx.activity.result.contract.extra.PERMISSIONS", arrayOf(permission))
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Any? {
        // A missing intent or any result code other than RESULT_OK counts as not granted.
        if (intent == null || resultCode != Activity.RESULT_OK) return false
        val grantResults = intent.getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS")
        // Only one permission is requested, so this is true only if its entry is
        // PERMISSION_GRANTED. A missing or empty array gives false.
        return grantResults != null && grantResults.any { it == PackageManager.PERMISSION_GRANTED }
    }

    override fun getSynchronousResult(context: ComponentActivity, input: Any?): IntentContract.SynchronousResult<Boolean>? {
        val permission = input as String
        return if (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED) {
            IntentContract.SynchronousResult(true)
        } else {
            null
        }
    }
}
