/*
 * Handles file-chooser requests from a web page for a chat fragment. It stores the page's callback
 * on the fragment, then either requests camera permission or opens the picker at once.
 */
package unnamed

import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView

class FileChooserChromeClient(private val chatFragment: ChatFragment) : WebChromeClient() {
    override fun onShowFileChooser(
        view: WebView?,
        filePathCallback: ValueCallback<Array<Uri>>?,
        fileChooserParams: FileChooserParams?,
    ): Boolean {
        (chatFragment).galleryCallback = filePathCallback

        if (!chatFragment.requireContext().hasAllPermissions(
                PermissionGroups2.cameraPermission
            )
        ) {
            chatFragment.permissionLauncher.launch(PermissionGroups2.cameraPermission)
        } else {
            chatFragment.launchFilePicker()
        }
        // Returning true tells the WebView the request is handled, so the stored callback must be
        // invoked later.
        return true
    }
}
