/*
 * Turns each navigation event from the customer support view model into a navigator call. A URL
 * opens externally, an e-mail event starts an e-mail to the event's address with a fixed subject
 * resource, and a back event calls popAll.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class CustomerSupportEventCollector(private val navigator: AppNavigator) :
    FlowCollector<CustomerSupportViewModel.NavigationEvent> {
    override suspend fun emit(value: CustomerSupportViewModel.NavigationEvent) {
        when (value) {
            is CustomerSupportViewModel.NavigationEvent.NavigateToUrl -> navigator.openUrlExternally(value.url)
            is CustomerSupportViewModel.NavigationEvent.NavigateToEmailScreen ->
                navigator.sendEmail(
                    // string resource id of the e-mail subject
                    issueTypeRes = 2131952785,
                    emailAddress = value.emailAddress,
                )

            is CustomerSupportViewModel.NavigationEvent.NavigateBack -> navigator.popAll()
        }
    }
}
