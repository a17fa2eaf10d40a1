/*
 * Value with no fields: all instances are equal, hash to 0 and print the same fixed text.
 */
package unnamed

class TermsAccepted protected constructor() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TermsAccepted) return false
        return true
    }

    override fun hashCode(): Int = 0

    override fun toString(): String = "TermsAccepted(clinic=null, listingMethod=null)"
}
