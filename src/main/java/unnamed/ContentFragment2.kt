/*
 * Shows a dialog fragment for the TakeCareDetail destination that hides the tab bar and builds its
 * whole view from a Compose sheet content lambda.
 */
package unnamed

import androidx.compose.runtime.currentComposer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

public class ContentFragment2 : HiltDialogFragmentBase2(), Screen {
  public override val screen: Route3 = Destination.TakeCareDetail.INSTANCE

  public override fun showTabBar(): Boolean {
    return false
  }

  public override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    return composeView { InfoWindowLambdas.SHEET_CONTENT.invoke(currentComposer, 0) }
  }
}
