/*
 * Pairs a work spec id and its generation with an integer system id.
 */
package unnamed

data class SystemIdInfo(val workSpecId: String, val generation: Int, val systemId: Int)
