/*
 * Connects an input-connection listener to the platform keyboard for a single view. Showing and
 * hiding go through a KeyboardController built for that view. Selection, extracted-text and
 * cursor-anchor updates, and the active check, go to InputMethodManager for the same view.
 */
package unnamed

import android.content.Context
import android.view.View
import android.view.inputmethod.CursorAnchorInfo
import android.view.inputmethod.ExtractedText
import android.view.inputmethod.InputMethodManager

@Suppress("ktlint:standard:class-signature")
internal class TextInputBridge(
    private val view: View,
) : InputConnectionListener {
    /**
     * Made on first use without any locking, so it must only be touched from one thread.
     */
    private val inputMethodManager by lazy(LazyThreadSafetyMode.NONE) {
        view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    }

    private val helper =
        KeyboardController(view)

    override fun showSoftInput() {
        helper.impl.show()
    }

    override fun hideSoftInput() {
        helper.impl.hide()
    }

    override fun updateCursorAnchorInfo2(cursorAnchorInfo: CursorAnchorInfo) {
        inputMethodManager.updateCursorAnchorInfo(view, cursorAnchorInfo)
    }

    override fun updateSelection2(
        selectionStart: Int,
        selectionEnd: Int,
        candidatesStart: Int,
        candidatesEnd: Int,
    ) {
        inputMethodManager.updateSelection(
            view,
            selectionStart,
            selectionEnd,
            candidatesStart,
            candidatesEnd,
        )
    }

    override fun updateExtractedText2(
        token: Int,
        text: ExtractedText,
    ) {
        inputMethodManager.updateExtractedText(view, token, text)
    }

    /**
     * Calls restartInput, which starts a new input session with the keyboard for this view.
     */
    override fun requestCursorUpdates() {
        inputMethodManager.restartInput(view)
    }

    override fun isActive(): Boolean = inputMethodManager.isActive(view)
}
