/*
 * Open subclass of ChatContainerFragment that adds only the constant INITIAL_VALUE, zero.
 */
package unnamed

open class Defaults5 : ChatContainerFragment() {
    companion object {
        const val INITIAL_VALUE = 0
    }
}
