/*
 * Forwards each call with an id and a flag to the view model as a ChildSelected action.
 */
package unnamed

class RegisterFlagAction(@JvmField val registry: PatientListingViewModel) : Function2<String, Boolean, Unit> {
    override fun invoke(id: String, flag: Boolean) {
        val event = PatientListingViewModel.Action.ChildSelected(id, flag)
        registry.handleAction(event)
    }
}
