/*
 * Holds the keyboard source, an optional focus owner and keyboard actions, which must be assigned
 * before they are read.
 */
package unnamed

class KeyboardActionHandler(
    val source: KeyboardSource
) : KeyboardActionContext {
    var focusOwner: TabController? = null

    lateinit var keyboardActions: ContentCallbacks

}
