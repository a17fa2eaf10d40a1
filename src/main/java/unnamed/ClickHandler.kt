/*
 * Routes clicks by kind: 0 hands the view to the modal factory's click handler, and any other kind
 * presses back on the fragment's activity, if one is attached.
 */
package unnamed

import android.view.View
import com.braze.ui.inappmessage.factories.DefaultInAppMessageModalViewFactory

public class ClickHandler(
  private val kind: Int,
  private val target: Any,
) : View.OnClickListener {
  public override fun onClick(v: View) {
    when (kind) {
      0 -> DefaultInAppMessageModalViewFactory.onModalViewClicked(target as DefaultInAppMessageModalViewFactory, v)
      else -> {
        val fragment = target as BackNavigatingFragment
        fragment.activity?.onBackPressed()
      }
    }
  }
}
