package unnamed

/**
 * The text-toolbar menu options (copy, paste, cut, select all) held as plain ints: a type is the
 * option's ordinal plus one.
 */
object MenuOptions {
    /** Returns the 0-based ordinal (also the menu item id and order) of the 1-based option [type]. */
    @JvmStatic
    fun ordinalOf(type: Int): Int = type - 1
}
