package unnamed

import androidx.core.os.bundleOf
import androidx.fragment.app.commit

fun BaseCommonFragment.showDialog(data: DialogData, dialogId: Int) {
    when (dialogId) {
        // Id 0 goes to the activity, which must be InternalLegacyActivity or the cast throws.
        0 -> (requireActivity() as BaseCommonFragment.InternalLegacyActivity).showInfoDialog(data, dialogId)
        else -> {
            val dialogFragment = CommonInfoDialog().apply {
                arguments = bundleOf(
                    "dialogData" to data,
                    "argDialogId" to dialogId
                )
            }
            // allowStateLoss lets this commit even after state is saved.
            childFragmentManager.commit(allowStateLoss = true) {
                add(dialogFragment, "InfoDialog")
            }
        }
    }
}
