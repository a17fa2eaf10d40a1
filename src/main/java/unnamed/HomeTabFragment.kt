package unnamed

/**
 * The screen under the "more" tab of the bottom bar that the navigator's showTab opens, with the
 * tab's id under "index" (TabBarFragment reads it); the overview's FAQ entry opens it when the web
 * FAQ is off. Its Hilt base, HiltFragmentBase7, injects it on attach.
 */
class HomeTabFragment : HiltFragmentBase7() {

    override val screen: Route3 = UiDestination.Faq2.INSTANCE
}

/**
 * The fragment component's side for HomeTabFragment: HiltFragmentBase7 casts its generated
 * component to this to inject the fragment once, on attach.
 */
interface TabContentFragmentInjector {
    fun injectTabContentFragment(fragment: HomeTabFragment)
}
