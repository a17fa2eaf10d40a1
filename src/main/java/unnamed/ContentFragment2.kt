package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

public class ContentFragment2 : HiltDialogFragmentBase2(), Screen {
  public override val screen: Screen.MyChildren = Screen.MyChildren

  /**
   * Always false for this screen.
   */
  public override val isFullScreen: Boolean
    get() {
      return false
    }

  public override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    // Inflater and container are ignored; the view comes from the SHEET_CONTENT content.
    return createContentView(InfoWindowLambdas.SHEET_CONTENT)
  }
}
