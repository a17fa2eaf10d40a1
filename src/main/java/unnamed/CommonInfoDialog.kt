/*
 * Shows an alert built from the CommonDialogData stored under "dialogData" in the fragment
 * arguments, and reports the outcome to a DialogListener. The listener is the parent fragment if
 * it implements the interface, otherwise the host activity. Both callbacks carry the "argDialogId"
 * argument, which is 0 when absent. A tap on the positive button calls onDialogConfirmed first;
 * the dialog then closes, so onDialogDismissed follows on every dismissal, including after the
 * negative button.
 */
package unnamed

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import javax.inject.Inject

class CommonInfoDialog : HiltFragmentBase5() {
    interface DialogListener {
        fun onDialogConfirmed(dialogId: Int)
        fun onDialogDismissed(dialogId: Int)
    }

    @Inject lateinit var analytics: EventDispatcher

    /**
     * Throws if the arguments lack "dialogData"; this happens at first use, in onCreateDialog.
     */
    val dialogData: CommonDialogData by lazy {
        requireArguments().getSerializableCompat("dialogData", CommonDialogData::class.java)!!
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val strTitle = dialogData.title.asString(requireContext())
        val strText = dialogData.description.asString(requireContext())
        analytics.track(Event.BlankEvent())

        return with(
            AlertDialog.Builder(
                requireContext(),
                dialogData.overrideThemeResId ?: 0,
            ),
        ) {
            setMessage(strText)
            setTitle(strTitle)
            setIcon(dialogData.icon ?: 0)
            setPositiveButton(dialogData.positiveButtonText.asString(requireContext())) { _, _ ->
                getDialogListener().onDialogConfirmed(
                    requireArguments().getInt(
                        "argDialogId",
                        0,
                    ),
                )
            }
            // A null label leaves this button hidden; the empty listener still lets a click close
            // the dialog.
            setNegativeButton(dialogData.negativeButtonText?.asString(requireContext())) { _, _ -> }
            create()
        }.also {
            it.setCanceledOnTouchOutside(false)
        }
    }

    /**
     * Throws ClassCastException when neither the parent fragment nor the activity implements
     * DialogListener.
     */
    fun getDialogListener(): DialogListener {
        return parentFragment as? DialogListener
            ?: (requireActivity() as DialogListener)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        getDialogListener().onDialogDismissed(
            requireArguments().getInt(
                "argDialogId",
                0,
            ),
        )
    }

    override fun onStart() {
        super.onStart()
        // Runs after super.onStart, once the dialog is shown and its message view exists, so that
        // links in the description can be tapped.
        dialog?.findViewById<TextView>(android.R.id.message)?.movementMethod =
            LinkMovementMethod.getInstance()
    }
}

/**
 * The fragment component's side for CommonInfoDialog: HiltFragmentBase5 casts its generated
 * component to this to fill the @Inject fields once, on attach.
 */
interface FragmentBaseInjector {
    fun inject(dialog: CommonInfoDialog)
}
