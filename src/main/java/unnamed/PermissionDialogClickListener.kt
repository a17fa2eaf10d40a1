package unnamed

import android.app.Dialog
import android.os.Build
import android.view.View

internal class PermissionDialogClickListener(private val fragment: ChatFragment, private val dialog: Dialog) : View.OnClickListener{

    override fun onClick(view: View?) {
        // Clicks after the fragment is detached do nothing, and the dialog stays open.
        if (fragment.isAdded) {
            // The photo picker needs API 33+, or API 30+ with SDK extension 2 or later. Otherwise
            // the gallery is used behind a runtime permission.
            if (fragment.config.value.isPhotoPickerEnabled && (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU || (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R && SdkExtensionUtils.extensionVersion() >= 2))) {
                fragment.mediaLauncher.Code(zn1().apply { Code = C2.Code })
            } else {
                val requestPermission = GalleryPermissions.REQUIRED_PERMISSION
                if (!hasAllPermissions(fragment.requireContext(), arrayOf(requestPermission))) {
                    fragment.permissionLauncher.Code(
                        requestPermission
                    )
                } else {
                    fragment.launchGalleryPicker()
                }
            }
            // Dismissed on every path while the fragment is added, including when a permission
            // request is launched.
            dialog.dismiss()
        }
    }
}
