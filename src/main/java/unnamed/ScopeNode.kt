package unnamed

/**
 * A node in a scope tree: the value bound to it, its parent, and whether it stands on its own.
 */
interface ScopeNode {
    val boundValue: Any?

    val config: Config

    fun parentNode(): ScopeNode?

    interface Config {
        val isIndependent: Boolean
    }
}
