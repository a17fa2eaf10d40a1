/*
 * Hosts content in a bottom sheet dialog. onCreateDialog builds the dialog with the fragment's
 * theme and a show listener. onCreateView fills it with a Compose view that renders
 * CommonWebViewContent bound to this fragment. Callers create it through newInstance, which puts
 * the asset name in the arguments bundle.
 */
package unnamed

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.currentComposer

import com.google.android.material.bottomsheet.BottomSheetDialog

class AssetBottomSheetDialogFragment : HiltBottomSheetFragment() {

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var contentHost: WebViewConfigurator

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // A custom dialog is built so the fragment's theme applies and the show listener can be
        // attached.
        val bottomSheetDialog = BottomSheetDialog(requireContext(), theme)
        bottomSheetDialog.setOnShowListener(BottomSheetExpandListener())
        return bottomSheetDialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = composeView {
        ComposeWidget {
            CommonWebViewContent(this@AssetBottomSheetDialogFragment).invoke(currentComposer, 0)
        }
    }

    companion object {

        /**
         * Title and href map are always written empty, so only the asset differs between
         * instances.
         */
        fun newInstance(asset: String) = AssetBottomSheetDialogFragment().apply {
            arguments = BundleBuilder.build(
                "KEY_ASSET" to asset,
                "KEY_TITLE" to "",
                "KEY_HREF_MAP" to emptyMap<String, String>()
            )
        }
    }
}
