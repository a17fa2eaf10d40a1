/*
 * Base fragment that lazily takes Analytics and a named image loader from Koin, tracks the
 * subclass's banner as a screen on each resume, and shows InfoDialogFragment as a child fragment.
 * Both dialog callbacks do nothing unless a subclass overrides them.
 */
package unnamed

import coil.ImageLoader
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import org.koin.android.ext.android.getKoin
import org.koin.core.qualifier.named

abstract class BaseInfoDialogFragment(layoutResId: Int = 0) : Fragment(layoutResId), InfoDialogFragment.DialogResultListener {
    protected val analytics: Analytics by getKoin().inject(mode = LazyThreadSafetyMode.SYNCHRONIZED)
    abstract val banner: HomeSection?
    val imageLoader: ImageLoader by getKoin().inject(named("CORE_IMAGE_LOADER"), LazyThreadSafetyMode.SYNCHRONIZED)
    override fun onDialogPositive(dialogId: Int) : Unit = Unit
    override fun onDialogNegative(dialogId: Int) : Unit = Unit
    fun showInfoDialog(data: CommonDialogData, dialogId: Int) : Unit {
        val dialog: Fragment = InfoDialogFragment()
        dialog.arguments = bundleOf("dialogData" to data, "argDialogId" to dialogId)
        // With allowStateLoss the commit may run after state is saved, and the dialog may then be
        // missing after restore.
        childFragmentManager.commit(allowStateLoss = true) { add(dialog, "InfoDialog") }
    }
    /**
     * A null banner skips tracking.
     */
    override fun onResume() : Unit { super.onResume(); banner?.let { analytics.trackScreen(it) } }
}
