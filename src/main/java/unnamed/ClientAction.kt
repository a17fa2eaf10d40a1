package unnamed

/**
 * A handler of client actions: the named actions a deep link resolves to (DeepLinkTarget.Action).
 * The activity component provides the set of them.
 */
abstract class ClientAction {
    abstract fun canHandle(action: String): Boolean

    abstract fun handleClientAction(navigator: Navigator, clientAction: DeepLinkTarget.Action)
}
