/*
 * Dispatches a NavigateToAddressSheet event carrying the address and code.
 */
package unnamed

private suspend fun ChatContainerFragment.navigateToAddressSheet(address: String, code: Int) {
    viewModel2.dispatchEvent(ChatEvent2.NavigateToAddressSheet(address, code))
}
