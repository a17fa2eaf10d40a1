package unnamed

/**
 * Marker values of the flow operators. NULL stands for "nothing seen yet", told apart from a real
 * null by identity.
 */
internal object FlowSymbols {
    val NULL: Any = object {
        override fun toString() = "NULL"
    }
}
