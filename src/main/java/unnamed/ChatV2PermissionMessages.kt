package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.material.ScaffoldState

/**
 * The chat v2 screen's messages on its permissions' results, shown in the screen's snackbar
 * (callPermissionsResult, SaveFilePermissionResult).
 */

// A refused permission: the message, with the app's settings page as its action, where it can still be granted
internal suspend fun ScaffoldState.showPermissionMessage(context: Context, message: String) =
    showSnackbar(message, context.getString(R.string.open_settings), onActionPerformed = {
        context.startActivity(Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.parse("package:" + context.packageName)))
    })

// A granted save: the file is being written to the device's downloads
@Suppress("UNUSED_PARAMETER")
internal suspend fun saveFile(scaffoldState: ScaffoldState, context: Context, message: String) =
    scaffoldState.showSnackbar(message)
