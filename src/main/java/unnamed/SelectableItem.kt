package unnamed

/**
 * A message written on this device and kept until the server has it: localId is its local key,
 * sendingFailed marks a send that failed, and the active flag of BaseMessage is isDateShown.
 */
abstract class SelectableItem : BaseMessage() {
    // Every subclass that does not override this reports -1.
    override val viewType: Int
        get() = -1

    // The server has not given it an id yet.
    override val id: Int
        get() = -1

    abstract val localId: String

    abstract var sendingFailed: Boolean

    abstract var isDateShown: Boolean

    override fun isActive(): Boolean = isDateShown

    override fun setActive(active: Boolean) {
        isDateShown = active
    }
}
