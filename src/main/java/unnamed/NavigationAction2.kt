/*
 * Destinations a screen can ask for: a map location, a web page, a conversation, the home screen,
 * a phone call or going back.
 */
package unnamed

sealed class NavigationAction2 {
    data class NavigateToLocation(val addressString: String, val latitude: Double, val longitude: Double) : NavigationAction2() {
        /**
         * The hash folds latitude, longitude and address, the same fields the generated equals
         * compares, so equal locations hash alike.
         */
        override fun hashCode(): Int {
            var result = latitude.hashCode()
            result = 31 * result + longitude.hashCode()
            result = 31 * result + addressString.hashCode()
            return result
        }

        override fun toString(): String =
            "NavigateToLocation(latitude=$latitude, longitude=$longitude, addressString=$addressString)"
    }
    data class NavigateToWeb(val url: String) : NavigationAction2()
    data class NavigateToConversation(val conversationId: String) : NavigationAction2()
    data class NavigateToHomeScreen(val conversationId: String?) : NavigationAction2()
    data class StartPhoneCallIntent(val phoneNumber: String) : NavigationAction2()

    data object NavigateBack : NavigationAction2()
}
