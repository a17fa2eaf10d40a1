/*
 * Declares a singleton object with no members, so every reference shares its one instance.
 */
package unnamed

object SharedInstance
