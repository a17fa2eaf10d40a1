/*
 * A conversational booking hands its conversation id, which must not be null, to onSuccess. A
 * numeric booking hands its booking id to onError.
 */
package unnamed

class StateDispatchAction(
    private val state: UiBooking,
    private val onSuccess: (conversationId: String) -> Unit,
    private val onError: (bookingId: String) -> Unit
) : Function0<Unit> {

    override fun invoke() {
        when (state.bookingType) {
            BookingType.CONVERSATIONAL -> onSuccess(state.conversationId!!)
            BookingType.NUMERIC -> {
                onError(state.bookingId)
            }
        }
    }

}
