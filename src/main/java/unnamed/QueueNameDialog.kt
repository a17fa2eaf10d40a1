/*
 * Shows a bottom-sheet dialog that, when its view is built, writes the queue name passed in its
 * arguments into the injected CarealotApi's queue config. Its button only closes the dialog.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import org.koin.android.ext.android.getKoin

class QueueNameDialog : BottomSheetDialogFragment() {
    private val viewModel by getKoin().inject<CarealotApi>(mode = LazyThreadSafetyMode.SYNCHRONIZED)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.dialogStyle)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return DialogQueueNameBinding.inflate(inflater).apply {
            // Runs each time the view is created; absent arguments throw, and a missing name
            // writes an empty string.
            viewModel.config.queueConfig.update(requireArguments().getString(EXTRA_QUEUE_NAME, ""))
            buttonEnter.setOnClickListener { dismiss() }
        }.root
    }

    companion object {
        const val EXTRA_QUEUE_NAME = "EXTRA_QUEUE_NAME"
    }
}
