/*
 * Declares one memberless singleton object, used only as its identity.
 */
package unnamed

object EmptyMarker
