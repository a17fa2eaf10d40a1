/*
 * Pairs a name with a boolean; equality and hashing compare both.
 */
package unnamed

data class GateKeeper(val name: String, val value: Boolean)
