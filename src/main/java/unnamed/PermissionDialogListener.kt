package unnamed

import android.content.DialogInterface
import java.util.Date

/**
 * Dialog click handler that finishes the login with the user id, permissions, token and expiry
 * dates it was built with, whichever button was pressed.
 */
class PermissionDialogListener(
    val controller: ScreenController,
    val userId: String,
    val permissions: ScreenController.Permissions,
    val accessToken: String,
    val accessTokenExpiresAt: Date?,
    val expiresAt: Date?
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        controller.finishLogin(userId, permissions, accessToken, accessTokenExpiresAt, expiresAt)
    }
}
