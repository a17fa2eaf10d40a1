package unnamed

/**
 * A dialog host that DelayedAction (kind 2) asks to update.
 */
interface DialogFragmentHost {
    fun update()
}
