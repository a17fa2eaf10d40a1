package unnamed

/**
 * The navigator under the name the premium health screen and the vaccinations client action check
 * for: AppNavigator2, as Navigator is.
 */
typealias Navigator2 = AppNavigator2
