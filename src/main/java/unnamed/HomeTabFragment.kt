package unnamed

/**
 * The "more" tab of the bottom bar, which the navigator's showTab opens with the tab's id under
 * "index"; its base reads that id.
 */
class HomeTabFragment : HiltFragmentBase7()
