/*
 * On click, hands the chat's selected images to its upload callback and clears them, or sets up
 * the send button when none are selected.
 */
package unnamed

import android.view.View

class FileSendClickListener(val chat: ChatFragment) : View.OnClickListener {
  override fun onClick(v: View?) {
    with(chat) {
      when {
        selectedImages.isEmpty() -> setupSendButton()
        else -> {
          uploadImagesPicker.invoke(selectedImages)
          // Cleared after the upload call, so a second click doesn't send the same images again.
          selectedImages.clear()
        }
      }
    }
  }
}
