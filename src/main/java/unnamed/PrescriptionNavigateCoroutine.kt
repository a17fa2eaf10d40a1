/*
 * Hands a navigation event to the view model's navigationChannel, and the caller suspends until
 * the send returns.
 */
package unnamed

suspend fun prescriptionNavigate(
        viewModel: PrescriptionSearchViewModel,
        event: PrescriptionSearchViewModel.NavigationEvent,
) {
    viewModel.navigationChannel.send(event)
}
