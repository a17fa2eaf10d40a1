package unnamed

/**
 * What AutoSizeText knows of the suggested font sizes it is given: VALID lists are used as given
 * (sp values in ascending order).
 */
enum class AutoSizeMode {
    VALID,
}
