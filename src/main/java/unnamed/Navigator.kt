package unnamed

/**
 * The app's navigator as the activity, its menu handler, its onboarding and the screens see it:
 * AppNavigator2, the navigator the activity component provides, whose members they call.
 */
typealias Navigator = AppNavigator2
