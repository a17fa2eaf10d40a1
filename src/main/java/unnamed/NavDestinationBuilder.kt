package unnamed

import androidx.navigation.NavDestination

/**
 * Builder for constructing new instances of [NavDestination]. The given [navigator]
 * is used to construct the destination which this builder will construct.
 */
@Suppress("RedundantModalityModifier", "RedundantVisibilityModifier")
public open class NavDestinationBuilder<out D : NavDestination> public constructor(
    private val navigator: DestinationNavigator<out D>,
    public val route: String?,
) {
    /**
     * The destination's unique ID.
     */
    public val id: Int = -1

    private val arguments = mutableMapOf<String, DestinationArgument>()
    private val deepLinks = mutableListOf<LazyPairHolder>()
    private val actions = mutableMapOf<Int, DestinationAction>()

    /**
     * Creates the destination specified by the builder. Override to add additional properties
     * to your destination during construction.
     */
    @Suppress("MemberVisibilityCanBePrivate")
    public open fun createDestination(): D {
        return navigator.createDestination()
    }

    /**
     * Build the destination by calling [createDestination].
     * @return The newly constructed destination
     */
    public fun build(): D {
        return createDestination().also { destination ->
            destination.label = null
            // A builder argument replaces any destination argument with the same name.
            for ((name, argument) in arguments) {
                destination.arguments[name] = argument
            }
            for (deepLink in deepLinks) {
                destination.addDeepLink(deepLink)
            }
            for ((actionId, action) in actions) {
                // Checked per action, so a terminal destination with no actions builds without
                // error.
                if (destination is TerminalNavigator.Destination) {
                    throw UnsupportedOperationException(
                        "Cannot add action $actionId to $destination as it does not support actions, indicating that it is a terminal destination in your navigation graph and will never trigger actions."
                    )
                }
                require(actionId != 0) { "Cannot have an action with actionId 0" }
                destination.actions.put(actionId, action)
            }
            // A route sets the ID to the hash of its pattern and registers that pattern as a deep
            // link. A blank route is rejected.
            if (route != null) {
                require(route.isNotBlank()) { "Cannot have an empty route" }
                val routePattern = NavDestination.createRoute(route)
                destination.id = routePattern.hashCode()
                destination.addDeepLink(LazyPairHolder(routePattern))
                // This lookup uses the destination's route before it is replaced. It finds the
                // deep link for the previous route, if any.
                val possibleMatchingDeepLink = destination.deepLinks.find {
                    it.uriPattern == NavDestination.createRoute(destination.route)
                }
                @Suppress("UNCHECKED_CAST")
                (destination.deepLinks as MutableCollection<LazyPairHolder?>).remove(possibleMatchingDeepLink)
                destination.route = route
            }
            // An explicit ID, when set, overrides the route-derived hash because it is applied
            // last.
            if (id != -1) {
                destination.id = id
            }
        }
    }
}
