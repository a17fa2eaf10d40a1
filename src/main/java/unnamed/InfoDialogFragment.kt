/*
 * Builds a non-cancellable alert dialog from serialized dialog data in the fragment arguments. A
 * {{...}} pair in the description becomes a bold, clickable span. The positive and negative
 * buttons report the dialog id to a listener, which is the parent fragment or else the activity,
 * and then dismiss. onStart attaches a link movement method to the message view so the span can
 * receive taps.
 */
package unnamed

import android.app.Dialog
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog.Builder
import androidx.core.os.BundleCompat.getSerializable
import androidx.fragment.app.DialogFragment

class InfoDialogFragment : DialogFragment() {

    /**
     * Clickable span whose action is set after construction. A click before onClick is assigned
     * throws UninitializedPropertyAccessException.
     */
    class LinkClickSpan : ClickableSpan() {

        lateinit var onClick: () -> Unit

        override fun onClick(widget: View) {
            onClick.invoke()
        }
    }

    /**
     * Implemented by the parent fragment or the activity. The dialog id passed in comes from
     * ARG_DIALOG_ID and is 0 when that argument is absent.
     */
    interface DialogResultListener {

        fun onDialogPositive(dialogId: Int)

        fun onDialogNegative(dialogId: Int)

    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = requireArguments()

        // Throws NullPointerException if the dialog data argument is missing.
        val dialogData = getSerializable(args, ARG_DIALOG_DATA, CommonDialogData::class.java)!!
        // With cancelling off here and touch-outside off below, the dialog closes only through its
        // buttons or the span.
        isCancelable = false

        val builder = Builder(requireContext(),
            dialogData.overrideThemeResId ?: 0)
        val dialogDescription = dialogData.description.resolve(requireContext())
        var spannableText: CharSequence = dialogDescription
        if(spannableText.isNotEmpty()) {
            val openTagLocation = spannableText.indexOf(OPEN_LINK_TAG)
            val closeTagLocation = spannableText.indexOf(CLOSE_LINK_TAG)
            // Only the first of each tag is handled. For "Read {{terms}} now" the open tag is at 5
            // and the close tag at 12, which becomes 10. The text becomes "Read terms now", with
            // the span covering 5 to 10, "terms".
            if(openTagLocation >= 0 && closeTagLocation >= 0) {
                // The closing tag moves left by the length of the removed opening tag.
                val updatedClosingStringLocation = closeTagLocation - OPEN_LINK_TAG.length
                val textWithoutTags = dialogDescription
                    .removeRange(openTagLocation, openTagLocation + OPEN_LINK_TAG.length)
                    .removeRange(updatedClosingStringLocation, updatedClosingStringLocation + CLOSE_LINK_TAG.length)
                val spannableString = SpannableString(textWithoutTags)
                val span = LinkClickSpan()
                // Clicking the span runs SpannedClickFunction, which dismisses the dialog.
                span.onClick = SpannedClickFunction(this)
                spannableString.setSpan(span, openTagLocation, updatedClosingStringLocation, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                spannableString.setSpan(
                    StyleSpan(Typeface.BOLD), openTagLocation, updatedClosingStringLocation, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                spannableText = spannableString
            }
        }
        builder.setMessage(spannableText)
        builder.setTitle(dialogData.title.resolve(requireContext()))
        builder.setIcon(dialogData.icon ?: 0)

        val positiveButtonText = dialogData.positiveButtonText.resolve(requireContext())
        builder.setPositiveButton(positiveButtonText){ _, _ ->
            getListener().onDialogPositive(requireArguments().getInt(ARG_DIALOG_ID, 0))
            dismiss()
        }


        val negativeText = dialogData.negativeButtonText?.resolve(requireContext())
        // Passes the resolved text, or null when the data has no negative button text.
        builder.setNegativeButton(negativeText){ _, _ ->
            getListener().onDialogNegative(requireArguments().getInt(ARG_DIALOG_ID, 0))
            dismiss()
        }

        val dialog = builder.create()
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }

    /**
     * An unchecked cast, so it throws ClassCastException when neither the parent fragment nor the
     * activity implements DialogResultListener.
     */
    fun getListener(): DialogResultListener {
        return (parentFragment ?: requireActivity()) as DialogResultListener
    }

    companion object {
        private const val ARG_DIALOG_DATA = "dialogData"
        internal const val ARG_DIALOG_ID = "argDialogId"
        private const val OPEN_LINK_TAG = "{{"
        private const val CLOSE_LINK_TAG = "}}"
    }

    /**
     * The message TextView only exists once the dialog is shown. LinkMovementMethod is what lets
     * the clickable span respond to taps.
     */
    override fun onStart() {
        super.onStart()
        (dialog?.findViewById<View>(android.R.id.message) as TextView?)?.movementMethod = LinkMovementMethod.getInstance()
    }
}
