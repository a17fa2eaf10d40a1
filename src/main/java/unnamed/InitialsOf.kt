package unnamed

import java.util.Locale

/**
 * The first letters of up to three non-blank space-separated words, uppercased: "anna maria berg
 * lund" gives "AMB", a blank name gives "".
 */
fun String.initialsOf(): String =
    split(" ")
        .filter { it.isNotBlank() }
        .take(3)
        .joinToString("") { it.substring(0, 1) }
        .uppercase(Locale.ROOT)
