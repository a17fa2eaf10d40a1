package unnamed

import androidx.navigation.NavDestination

/**
 * Equal only to another NullableValueBase whose NavDestination state matches. The hash is the base hash
 * times 31.
 */
internal class NullableValueBase protected constructor() : NavDestination(null) {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other == null || other !is NullableValueBase) {
            return false
        }
        if (!super.equals(other)) {
            return false
        }

        return true
    }

    override fun hashCode(): Int {
        return super.hashCode() * 31
    }

    override fun toString(): String {
        return super.toString() + " class=null"
    }
}
