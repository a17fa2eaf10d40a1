/*
 * Bottom sheet that inflates a close-conversation layout, runs an optional callback when its
 * button is tapped, and closes when its root view is tapped. Creating the view checks that both
 * required views exist and throws, naming the missing ID, if one is absent.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** A sheet that the fragment manager recreates (a rotation, a restore) has no callback, so it closes. */
class CloseConversationBottomSheet(private val onCloseConversationClick: (() -> Unit)? = null) :
    BottomSheetDialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // applies the sheet's dialog theme
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
        // Without a callback the button could do nothing, so the sheet dismisses itself at once.
        if (onCloseConversationClick == null) dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated with a null parent, so layout params on the XML root are not resolved against
        // the container.
        val view = inflater.inflate(R.layout.bottom_sheet_close_conversation, null)

        view.apply {
            // Both IDs must resolve; if either lookup returns null, the else branch throws instead
            // of wiring listeners.
            if (!(findViewById<TextView?>(R.id.closeConversationTitle) == null || findViewById<TextView?>(R.id.closeConversationButton) == null)) {
                findViewById<TextView>(R.id.closeConversationButton).setOnClickListener {
                    onCloseConversationClick?.invoke()
                }
                // Tapping the root view dismisses the sheet; the button's own listener only runs
                // the callback and does not dismiss.
                setOnClickListener { dismiss() }
            } else {
                // The title is checked first, so when both views are missing the title's name is
                // reported.
                val missingId = if (findViewById<TextView?>(R.id.closeConversationTitle) == null) R.id.closeConversationTitle else R.id.closeConversationButton
                throw NullPointerException("Missing required view with ID: ".plus(resources.getResourceName(missingId)))
            }
        }
        return view
    }
}
