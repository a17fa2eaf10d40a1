package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.currentComposer

/**
 * The screen under the "more" tab of the bottom bar that the navigator's showTab opens, with the
 * tab's id under "index" (TabBarFragment reads it); the overview's FAQ entry opens it when the web
 * FAQ is off. Its Hilt base, HiltFragmentBase7, injects it on attach.
 */
class HomeTabFragment : HiltFragmentBase7() {

    override val screen: Route3 = UiDestination.Faq2.INSTANCE

    /**
     * The FAQ page: the question list (FaqScreen) in the patient theme, as the compiled content
     * of the Faq screen gives it.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View = composeView { ComposableContents.secondaryContent.invoke(currentComposer, 0) }
}

/**
 * The fragment component's side for HomeTabFragment: HiltFragmentBase7 casts its generated
 * component to this to inject the fragment once, on attach.
 */
interface TabContentFragmentInjector {
    fun injectTabContentFragment(fragment: HomeTabFragment)
}
