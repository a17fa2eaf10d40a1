package unnamed

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

/**
 * Below API 33 notifications need no runtime permission, so this is always false there. Otherwise
 * it is true when the permission is not granted and no rationale should be shown.
 */
fun Activity.isNotificationPermissionPermanentlyDenied(): Boolean {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        arrayListOf(Manifest.permission.POST_NOTIFICATIONS).any {
            ContextCompat.checkSelfPermission(
                this,
                it
            ) != PackageManager.PERMISSION_GRANTED
        } && !shouldShowRequestPermissionRationale(
            android.Manifest.permission.POST_NOTIFICATIONS
        )
    } else {
        false
    }
}

/**
 * Returns null when nothing is attached to the main_content container.
 */
fun DelegatingActivity.findMainFragment(): Fragment? =
    supportFragmentManager.findFragmentById(R.id.main_content)

/**
 * Returns the activity's content root view.
 */
fun Activity.getContentView(): View {
    return findViewById(android.R.id.content)
}

/**
 * Hides the soft keyboard from the focused view; nothing happens when no view has focus.
 */
fun Activity.hideKeyboard() {
    val view = currentFocus ?: return
    val manager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    manager.hideSoftInputFromWindow(view.windowToken, 0)
}
