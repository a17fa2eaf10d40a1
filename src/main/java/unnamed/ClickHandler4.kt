/*
 * Handles a view click according to kind: 0 passes the target modal view and the clicked view to
 * InAppMessageModalView.Z, and any other value treats target as an AppSettingsFragment and opens
 * this app's page in the system settings.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View

import com.braze.ui.inappmessage.views.InAppMessageModalView

internal class ClickHandler4(
	@JvmField
	val kind: Int,
	@JvmField
	val target: Any?,
) : View.OnClickListener {

	override fun onClick(view: View?) {
		when (kind) {
			0 -> InAppMessageModalView.Z(target as InAppMessageModalView, view)
			else -> {
				// The cast throws if target is not that fragment, and requireContext throws if the
				// fragment is not attached.
				val fragment = target as AppSettingsFragment
				val context: Context = fragment.requireContext()
				// opens this app's page in the system settings
				val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
					.addCategory("android.intent.category.DEFAULT")
					.setData(Uri.parse("package:" + context.packageName))
					.addFlags(268435456)
				context.startActivity(intent)
			}
		}
	}
}
