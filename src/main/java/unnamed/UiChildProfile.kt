/*
 * Data holder pairing a name with a profile id, with generated equality.
 */
package unnamed

public data class UiChildProfile(val name: String, val profileId: String)
