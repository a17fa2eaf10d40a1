/*
 * Performs a MyClinicAction: SendEvent sends MyClinicEvent through the view model's channel, and
 * Track records an analytics event.
 */
package unnamed

suspend fun handleActionContinuation(
    action: MyClinicAction,
    viewModel: MyClinicViewModel
) {
    when (action) {
        is MyClinicAction.SendEvent -> {
            viewModel.eventChannel.send(MyClinicEvent)
        }
        is MyClinicAction.Track -> {
            viewModel.analytics.track(TrackingEvent.MyClinic)
        }
    }
}
