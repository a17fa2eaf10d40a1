/*
 * Handles a click in a permission dialog by opening an image picker for the chat fragment and then
 * dismissing the dialog; if the fragment is not attached, nothing happens.
 */
package unnamed

import android.app.Dialog
import android.os.Build
import android.os.ext.SdkExtensions
import android.view.View
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts

internal class PermissionDialogClickListener(private val fragment: ChatFragment, private val dialog: Dialog) : View.OnClickListener{

    override fun onClick(view: View?) {
        if (fragment.isAdded) {
            // The system photo picker is used when it is enabled in config and present on the
            // device: Android 13 or later, or Android 11 and 12 with SDK extension level 2 or
            // higher. It needs no storage permission.
            if (fragment.chatApi.config.isPhotoPickerEnabled && (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU || (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R && SdkExtensions.getExtensionVersion(Build.VERSION_CODES.R) >= 2))) {
                fragment.mediaPickerLauncher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
            } else {
                val requestPermission = PermissionGroups2.imagesPermission
                // On the gallery path, the image permissions are requested first if any is
                // missing; otherwise the gallery opens at once.
                if (!fragment.requireContext().hasAllPermissions(requestPermission)) {
                    fragment.galleryPermissionLauncher.launch(
                        requestPermission
                    )
                } else {
                    fragment.launchGalleryPicker()
                }
            }
            // The dialog closes on both paths, but only while the fragment is added.
            dialog.dismiss()
        }
    }
}
