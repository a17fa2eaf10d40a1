/*
 * Lets an object report whether it is valid and give its id.
 */
package unnamed

interface Identifiable {
    fun isValid(): Boolean

    fun getId(): Any
}
