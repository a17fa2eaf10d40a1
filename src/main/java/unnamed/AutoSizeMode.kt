package unnamed

/**
 * What AutoSizeText knows of the suggested font sizes it is given: VALID lists are used as given
 * (sp values in ascending order); any other list is filtered and sorted first.
 */
enum class AutoSizeMode {
    VALID,
    UNKNOWN,
}
