/*
 * Identity function on strings that returns every input unchanged.
 */
package unnamed

internal val backport: (String) -> String = { it }
