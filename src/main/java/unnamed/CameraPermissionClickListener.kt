/*
 * Handles a click by asking for camera permission when the fragment's context lacks it, or
 * otherwise by capturing a photo. The dialog is dismissed in both cases.
 */
package unnamed

import android.Manifest
import android.app.Dialog
import android.view.View

internal class CameraPermissionClickListener(
    private val fragment: ChatFragment,
    private val dialog: Dialog,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        with(fragment) {
            // A fragment that is not added has no context, so a click then does nothing and the
            // dialog stays open.
            if (isAdded) {
                val context = requireContext()
                if (!context.hasAllPermissions(Manifest.permission.CAMERA)) {
                    permissionLauncher.launch(Manifest.permission.CAMERA)
                } else {
                    captureCameraPhoto()
                }
                dialog.dismiss()
            }
        }
    }
}
