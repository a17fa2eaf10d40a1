/*
 * Declares a single call, resolve, that returns a Navigator.
 */
package unnamed

interface EntryPoint {
    fun resolve(): Navigator
}
