package unnamed

import androidx.navigation.NavDestination

public class NoArgDestination protected constructor() :
    NavDestination(null), DestinationMarker {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Only NoArgDestination instances can be equal; NavDestination compares the rest.
        if (other == null || other !is NoArgDestination) return false
        return super.equals(other)
    }

    override fun hashCode(): Int =
        super.hashCode() * 31
}
