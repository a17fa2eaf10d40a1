/*
 * Immutable state holding a list of doctor profiles.
 */
package unnamed

data class ProfilesState(
    val profiles: List<DoctorProfile>
) {
    /**
     * Prints as State(...) rather than the class name.
     */
    override fun toString(): String = "State(profiles=$profiles)"
}
